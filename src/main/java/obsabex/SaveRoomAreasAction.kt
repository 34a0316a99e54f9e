/*
 * Submits the bathroom attributes through imageUploader.repository. Whatever the outcome, it
 * clears the loading flag before sending an event: navigation to the next step on success, an
 * error on failure.
 */
package obsabex

import app.common.result.Result
import app.bradador.RoomRegistrationEvent
import app.room.attributes.SaveBathroomAttributes

class SaveRoomAreasAction(
    private val viewModel: BathroomViewModel,
    private val saveBathroomAttributes: SaveBathroomAttributes,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.imageUploader.repository.saveBathroomAttributes(saveBathroomAttributes)) {
            is Result.Success -> {
                // showLoading is reset before the event is sent, so the UI stops loading before it
                // reacts to navigation.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    showLoading = false
                )
                // Navigation uses the room id from state, or 0 when none is set.
                viewModel.eventChannel.send(
                    RoomRegistrationEvent.NavigateToNextStep(viewModel.uiState.value.roomId ?: 0L)
                )
            }

            is Result.Failure -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    showLoading = false
                )
                viewModel.eventChannel.send(RoomRegistrationEvent.ShowError(result.error))
            }
        }
    }
}
