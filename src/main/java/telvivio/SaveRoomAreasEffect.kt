/*
 * Sends room attributes through the view model's repository API. In either outcome it turns
 * loading off and then sends a navigation or error event.
 */
package telvivio

import app.common.result.Result
import app.bradador.RoomRegistrationEvent
import cynovo.SaveRoomAttributesBody

private suspend fun SaveRoomAreasEffect(key: AmenitiesStepViewModel, value: SaveRoomAttributesBody) {
    val source = key.repository.api.saveRoomAttributes(value)
    when (source) {
        is Result.Success -> {
            // Loading is cleared before the event is sent, so the screen no longer shows a spinner
            // when it reacts to the event.
            key.uiState.value = key.uiState.value.copy(showLoading = false)
            // A missing room id falls back to 0. For example, a state with roomId null navigates
            // with 0.
            key.events.send(
            RoomRegistrationEvent.NavigateToNextStep(
                key.uiState.value.roomId ?: 0
            )
        )
        }

        is Result.Failure -> {
            key.uiState.value = key.uiState.value.copy(showLoading = false)
            key.events.send(
                RoomRegistrationEvent.ShowError(
                    (source as Result.Failure).error
                )
            )
        }

    }
}
