/*
 * Returns a text callback that writes the typed description into HasIranianToilet. The value stays
 * "1" or "0", following enabled as it was when the callback was built.
 */
package obsabex

import androidx.compose.runtime.MutableState
import room.model.RoomArea
import listing.ListingAttribute
import listing.updateAttribute

fun IranianToiletTextHandler(
    enabled: Boolean,
    state: MutableState<RoomArea>
): (String) -> Unit = { text: String ->
    state.value = state.value.updateAttribute(
        ListingAttribute.HasIranianToilet,
        if (enabled) "1" else "0",
        text
    )
}
