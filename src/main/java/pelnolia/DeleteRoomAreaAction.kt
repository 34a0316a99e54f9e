/*
 * Deletes one room area through the view model's repository. On success it reloads the room detail
 * in the view model's scope; on failure it sends an error event. The caller must be a coroutine.
 */
package pelnolia

import Ga.deleteRoomArea
import app.common.result.Result
import app.bradador.RoomRegistrationEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DeleteRoomAreaAction(
    private val viewModel: PoolAndParkingViewModel,
    private val roomId: Long
) {
    suspend operator fun invoke() {
        when (val result = viewModel.poolRepository.value.deleteRoomArea(roomId)) {
            is Result.Success -> {
                // If the state has no room id yet, the detail is reloaded for 0.
                val id = viewModel.uiState.value.roomId ?: 0L
                viewModel.viewModelScope.launch {
                    viewModel.getRoomDetail(id)
                }
            }

            is Result.Failure -> {
                viewModel.eventChannel.send(RoomRegistrationEvent.ShowError(result.error))
            }
        }
    }
}
