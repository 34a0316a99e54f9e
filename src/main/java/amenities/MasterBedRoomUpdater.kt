package amenities

import androidx.compose.runtime.MutableState
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

/**
 * Writes the master-bedroom checkbox as "1" (checked) or "0", with null notes; MasterBedRoomItem
 * reads "1" as checked.
 */
internal class MasterBedRoomUpdater(private val state: MutableState<RoomArea>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        state.value = state.value.updateAttribute(ListingAttribute.IsMasterBedRoom, if (checked) "1" else "0", null)
    }
}
