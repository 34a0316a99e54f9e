package amenities

import androidx.compose.runtime.MutableState
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

// Stores the panke checkbox state as "1"/"0" and clears its description.
fun pankeToggleHandler(state: MutableState<RoomArea>): (Boolean) -> Unit = {
    state.value = state.value.updateAttribute(
        ListingAttribute.HasPanke,
        if (it) "1" else "0",
        null
    )
}
