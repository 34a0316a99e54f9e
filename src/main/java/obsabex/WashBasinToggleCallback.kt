/*
 * Replaces the shared RoomArea with the result of updateAttribute, setting HasWashBasin to "1"
 * when checked or "0" otherwise. It passes null as the description.
 */
package obsabex

import androidx.compose.runtime.MutableState
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

class WashBasinToggleCallback(
    private val washBasinState: MutableState<RoomArea>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        washBasinState.value = washBasinState.value.updateAttribute(
            attribute = ListingAttribute.HasWashBasin,
            newValue = if (value) "1" else "0",
            description = null
        )
    }
}
