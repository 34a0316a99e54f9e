/*
 * Saves the room's attributes through the repository, then clears the loading flag and sends one
 * event on the channel: ShowError with the failure's error, or NavigateToNextStep once the save
 * succeeds.
 */
package torvidex

import app.bradador.RoomRegistrationEvent
import app.common.result.Result
import cynovo.SaveRoomAttributesBody

internal suspend fun RoomRulesViewModel.saveRoomRules(
    body: SaveRoomAttributesBody
) {
    val result = repository.state.saveRoomAttributes(body)

    when (result) {
        is Result.Failure -> {
            // Loading is cleared before send, because sending on a channel may suspend until there
            // is room.
            uiState.value = uiState.value.copy(
                showLoading = false
            )
            eventChannel.send(
                RoomRegistrationEvent.ShowError(
                    error = result.error
                )
            )
        }

        is Result.Success -> {
            uiState.value = uiState.value.copy(
                showLoading = false
            )
            // The copy above changes only showLoading, so roomId is the state's own; a null id is
            // sent as 0.
            eventChannel.send(
                RoomRegistrationEvent.NavigateToNextStep(
                    roomId = uiState.value.roomId ?: 0L,
                )
            )
        }
    }
}
