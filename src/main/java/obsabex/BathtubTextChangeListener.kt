/*
 * Writes typed text into the HasBathtub attribute and keeps the flag captured at construction, so
 * a listener built while unchecked stores "0" alongside the text.
 */
package obsabex

import androidx.compose.runtime.MutableState
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

internal class BathtubTextChangeListener(
    private val bathroomState: MutableState<RoomArea>,
    private val hasBathtub: Boolean
) : (String) -> Unit {
    override fun invoke(it: String) {
        bathroomState.value = bathroomState.value.updateAttribute(ListingAttribute.HasBathtub, if (hasBathtub) "1" else "0", it)
    }
}
