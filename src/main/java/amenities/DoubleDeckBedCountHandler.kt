/*
 * Writes a stepper's double-deck-bed count into the shared room state, replacing the whole
 * RoomArea value.
 */
package amenities

import androidx.compose.runtime.MutableState
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

internal class DoubleDeckBedCountHandler(private val state: MutableState<RoomArea>) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // A count of 2 is stored as "2", with a null description argument.
        state.value = state.value.updateAttribute(ListingAttribute.DoubleDeckBed, count.toString(), null)
    }
}
