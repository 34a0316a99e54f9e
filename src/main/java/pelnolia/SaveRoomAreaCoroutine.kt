/*
 * Saves one room area under the view model's current room and reports the outcome on its event
 * channel. On success it also reloads the room detail. On failure it forwards the repository's
 * error.
 */
package pelnolia

import androidx.lifecycle.viewModelScope
import Ga.saveRoomArea
import ir.cyvimex.app.R
import ir.cyvimex.auth_v2.validation.PasswordError
import app.common.result.Result
import app.bradador.RoomRegistrationEvent
import kotlinx.coroutines.launch
import room.model.RoomArea

internal class SaveRoomAreaCoroutine(
    private val viewModel: PoolAndParkingViewModel,
    private val roomArea: RoomArea,
) {
    suspend operator fun invoke() {
        val roomId = viewModel.uiState.value.roomId
        // Attach the area to the current room before saving it.
        val result = viewModel.parkingRepository.repository.saveRoomArea(roomArea.copy(roomId = roomId))

        when (result) {
            is Result.Success -> {
                // A missing room id falls back to 0L, so null becomes getRoomDetail(0L).
                val currentRoomId = viewModel.uiState.value.roomId ?: 0L
                // Launched rather than awaited, so the success event is sent without waiting for
                // the reload.
                viewModel.viewModelScope.launch {
                    viewModel.getRoomDetail(currentRoomId)
                }
                viewModel.eventChannel.send(
                    RoomRegistrationEvent.Success(
                        message = PasswordError.ErrorMessage(
                            R.string.room_area_has_been_successfully_saved
                        )
                    )
                )
            }

            is Result.Failure -> viewModel.eventChannel.send(RoomRegistrationEvent.ShowError(result.error))
        }
    }
}
