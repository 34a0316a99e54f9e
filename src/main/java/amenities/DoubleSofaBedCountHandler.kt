/*
 * Writes a stepper's double-sofa-bed count into the shared room state, replacing the whole
 * RoomArea value.
 */
package amenities

import androidx.compose.runtime.MutableState
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

internal class DoubleSofaBedCountHandler(private val state: MutableState<RoomArea>) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // A count of 1 is stored as "1"; the description argument is null.
        state.value = state.value.updateAttribute(ListingAttribute.DoubleSofaBed, count.toString(), null)
    }
}
