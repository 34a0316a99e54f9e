/*
 * Returns a checkbox callback that stores updateAttribute's result in state, setting HasToilet to
 * "1" or "0" with a null description.
 */
package obsabex

import androidx.compose.runtime.MutableState
import room.model.RoomArea
import listing.ListingAttribute
import listing.updateAttribute

fun ToiletSwitchHandler(state: MutableState<RoomArea>): (Boolean) -> Unit = { checked ->
    state.value = state.value.updateAttribute(
        ListingAttribute.HasToilet,
        if (checked) "1" else "0",
        null
    )
}
