/*
 * A function object that writes a new shower note into a RoomArea state and keeps the checked
 * value it was given.
 */
package obsabex

import androidx.compose.runtime.MutableState
import listing.ListingAttribute
import listing.updateAttribute
import room.model.RoomArea

class ShowerNoteHandler(
    private val state: MutableState<RoomArea>,
    private val bool: Boolean
) : (String) -> Unit {
    /**
     * The flag written is the bool passed at construction, not a fresh read of state.
     */
    override fun invoke(note: String) {
        state.value = state.value.updateAttribute(
            ListingAttribute.HasShower,
            if (bool) "1" else "0",
            description = note,
        )
    }
}
