/*
 * Loads a room's areas into the view model's state, recording the room id first and mapping the
 * repository result to Ok or Error.
 */
package obsabex

import app.common.result.Result
import app.common.result.Result2
import app.bradador.RoomRegistrationEvent

class GetRoomDetailAction(
    private val viewModel: BathroomViewModel,
    private val roomId: Long,
) {
    suspend operator fun invoke() {
        // The id is stored before the request, so actions that read uiState.roomId see it even if
        // the load fails.
        viewModel.uiState.value = viewModel.uiState.value.copy(roomId = roomId)

        // A null roomAreas list in successful data becomes an empty Ok list.
        when (val result = viewModel.roomRepository.repository.getCities(roomId)) {
            is Result.Success -> viewModel.uiState.value = viewModel.uiState.value.copy(
                roomAreas = Result2.Ok(result.data.roomAreas ?: emptyList())
            )
            is Result.Failure -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(roomAreas = Result2.Error(result.error))
                // A failure is both kept in state and sent as a one-off error event.
                viewModel.eventChannel.send(RoomRegistrationEvent.ShowError(result.error))
            }
        }
    }
}
