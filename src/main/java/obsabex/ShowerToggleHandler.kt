/*
 * A function object that sets the shower attribute in a RoomArea state to 1 or 0 when the checkbox
 * changes.
 */
package obsabex

import androidx.compose.runtime.MutableState
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

class ShowerToggleHandler(
    private val state: MutableState<RoomArea>
) : (Boolean) -> Unit {
    /**
     * Every toggle passes a null description and replaces state.value with the updated copy.
     */
    override fun invoke(isChecked: Boolean) {
        state.value = state.value.updateAttribute(
            ListingAttribute.HasShower,
            if (isChecked) "1" else "0",
            description = null,
        )
    }
}
