package amenities

import androidx.compose.runtime.MutableState
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

// Stores the panke description while keeping the current checkbox state.
fun pankeDetailHandler(state: MutableState<RoomArea>, isEnabled: Boolean): (String) -> Unit = {
    state.value = state.value.updateAttribute(
        ListingAttribute.HasPanke,
        if (isEnabled) "1" else "0",
        it
    )
}
