/*
 * Turns a checkbox toggle into a HasBathtub update, storing "1" when checked and "0" when
 * unchecked, with null as the third argument.
 */
package obsabex

import androidx.compose.runtime.MutableState
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

internal class BathtubSwitchListener(private val bathroomState: MutableState<RoomArea>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        bathroomState.value = bathroomState.value.updateAttribute(ListingAttribute.HasBathtub, if (it) "1" else "0", null)
    }
}
