/*
 * Returns a text callback that saves the typed description on HasToilet. The value stays "1" or
 * "0", according to enabled as captured when the callback was created.
 */
package obsabex

import androidx.compose.runtime.MutableState
import room.model.RoomArea
import listing.ListingAttribute
import listing.updateAttribute

fun ToiletTextHandler(
    enabled: Boolean,
    state: MutableState<RoomArea>
): (String) -> Unit = { text: String ->
    state.value = state.value.updateAttribute(
        ListingAttribute.HasToilet,
        if (enabled) "1" else "0",
        text
    )
}
