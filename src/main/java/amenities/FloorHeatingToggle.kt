/*
 * Checkbox callback that writes the HasFloorHeating attribute back into the shared room-area
 * state.
 */
package amenities

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

class FloorHeatingToggle(
    @JvmField val state: MutableState<RoomArea>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    /**
     * checked=true sends "1" and false sends "0"; the description argument is null.
     */
    override fun invoke(checked: Boolean) {
        state.value = state.value.updateAttribute(ListingAttribute.HasFloorHeating, if (checked) "1" else "0", null)
    }
}
