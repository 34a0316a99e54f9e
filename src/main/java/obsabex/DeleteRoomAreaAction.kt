/*
 * Deletes one room area through the view model's repository, then reloads the room's areas on
 * success or emits an error event on failure.
 */
package obsabex

import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.bradador.RoomRegistrationEvent
import kotlinx.coroutines.launch

class DeleteRoomAreaAction(private val viewModel: BathroomViewModel, private val roomAreaId: Long) {
    suspend operator fun invoke() {
        val result = viewModel.saveUseCase.repository.deleteDraleRo(roomAreaId)
        when (result) {
            is Result.Success -> {
                // A missing room id falls back to 0, which is then passed to the reload.
                val roomId = viewModel.uiState.value.roomId ?: 0L
                // The reload runs in its own coroutine, so invoke returns without waiting for it.
                viewModel.viewModelScope.launch {
                    GetRoomDetailAction(viewModel, roomId).invoke()
                }
            }
            is Result.Failure -> {
                viewModel.eventChannel.send(RoomRegistrationEvent.ShowError(result.error))
            }
        }
    }
}
