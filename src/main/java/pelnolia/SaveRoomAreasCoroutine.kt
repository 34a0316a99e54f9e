/*
 * Saves pool and parking attributes through the navigation store's state. On success it clears the
 * loading flag and emits navigation to the next step. On failure it clears the flag and emits an
 * error event.
 */
package pelnolia

import app.bradador.RoomRegistrationEvent
import Ga.savePoolAndParkingAttributes
import app.common.result.Result
import app.room.poolparking.SavePoolAndParkingAttributes

class SaveRoomAreasCoroutine(
    private val viewModel: PoolAndParkingViewModel,
    private val roomAreas: SavePoolAndParkingAttributes
) {
    suspend fun run() {
        val result = viewModel.navigationStore.state.savePoolAndParkingAttributes(roomAreas)
        if (result is Result.Success) {
            viewModel.uiState.value = viewModel.uiState.value.copy(showLoading = false)
            // A missing roomId falls back to 0 in the navigation event.
            val roomId = viewModel.uiState.value.roomId ?: 0L
            viewModel.eventChannel.send(RoomRegistrationEvent.NavigateToNextStep(roomId))
        } else if (result is Result.Failure) {
            viewModel.uiState.value = viewModel.uiState.value.copy(showLoading = false)
            viewModel.eventChannel.send(RoomRegistrationEvent.ShowError(result.error))
        }
    }
}
