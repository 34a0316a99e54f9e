/*
 * Saves one room area stamped with the current room id. On success it reloads areas in the
 * background and emits a success event, and on failure it emits an error.
 */
package obsabex

import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.bradador.RoomRegistrationEvent
import kotlinx.coroutines.launch
import room.model.RoomArea

class SaveRoomAreaAction(
    private val viewModel: BathroomViewModel,
    private val roomArea: RoomArea,
) {
    suspend operator fun invoke() {
        // The copy replaces the area's roomId with the state's, which is null until a room id has
        // been set.
        val roomAreaWithRoomId= roomArea.copy(roomId = viewModel.uiState.value.roomId)
        when (val result = viewModel.validateUseCase.repository.saveRoomArea(roomAreaWithRoomId)) {
            is Result.Success -> {
                val roomId = viewModel.uiState.value.roomId ?: 0L
                // Because the reload is launched separately, the success event below is sent
                // without waiting for it to finish.
                viewModel.viewModelScope.launch {
                    GetRoomDetailAction(viewModel, roomId).invoke()
                }
                viewModel.eventChannel.send(RoomRegistrationEvent.Success(ErrorMessage(R.string.success_message)))
            }
            is Result.Failure ->
                viewModel.eventChannel.send(RoomRegistrationEvent.ShowError(result.error))
        }
    }
}
