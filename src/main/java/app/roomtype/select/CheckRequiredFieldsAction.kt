/*
 * Saves the room type only when both a room type and a rent type are selected. Otherwise it sets
 * the error flag for each missing choice.
 */
package app.roomtype.select

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CheckRequiredFieldsAction(
    private val viewModel: RoomTypeViewModel,
): () -> Unit {
    override fun invoke() {
        val state = viewModel.state
        val persistentState = state.value
        val hasRoomType = persistentState.selectedRoomTypeId != null
        val hasRentType = persistentState.selectedRoomRentTypeName != null

        if (hasRoomType && hasRentType) {
            viewModel.viewModelScope.launch { viewModel.saveRoomType() }
            return
        }

        if (!hasRoomType) {
            // Each update copies the current state.value again, so when both choices are missing
            // the rent-type update keeps the room-type flag set just before it.
            state.value = state.value.copy(showSelectedRoomTypeError = true)
        }
        if (!hasRentType) {
            state.value = state.value.copy(showSelectedRentTypeError = true)
        }
    }
}
