/*
 * Stores entered text as the HasWashBasin description and rewrites the value as "1" or "0" from
 * the check flag captured at creation. WashBasinItemContent rebuilds this callback whenever that
 * flag changes.
 */
package obsabex

import androidx.compose.runtime.MutableState
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

class WashBasinValueCallback(
    private val stateHolder: MutableState<RoomArea>,
    private val hasWashBasin: Boolean
) : (String) -> Unit {

    override fun invoke(valueName: String) {
        stateHolder.value = stateHolder.value.updateAttribute(
            attribute = ListingAttribute.HasWashBasin,
            newValue = if (hasWashBasin) "1" else "0",
            description = valueName
        )
    }
}
