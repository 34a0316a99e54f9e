/*
 * Returns a checkbox callback that replaces the state's room area with updateAttribute's result,
 * setting HasIranianToilet to "1" or "0" and passing no description.
 */
package obsabex

import androidx.compose.runtime.MutableState
import room.model.RoomArea
import listing.ListingAttribute
import listing.updateAttribute

fun IranianToiletSwitchHandler(state: MutableState<RoomArea>): (Boolean) -> Unit = { checked ->
    state.value = state.value.updateAttribute(
        ListingAttribute.HasIranianToilet,
        if (checked) "1" else "0",
        null
    )
}
