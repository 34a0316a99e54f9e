/*
 * Description-edit callback that writes the HasFirePlace attribute back into the shared room-area
 * state.
 */
package amenities

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

class FirePlaceText(
    @JvmField val state: MutableState<RoomArea>,
    @JvmField val value: Boolean
) : Lambda<Unit>(1), Function1<String, Unit> {

    /**
     * value is fixed at construction: true sends "1" and false sends "0", with the edited text.
     */
    override fun invoke(description: String) {
        state.value = state.value.updateAttribute(ListingAttribute.HasFirePlace, if (value) "1" else "0", description)
    }
}
