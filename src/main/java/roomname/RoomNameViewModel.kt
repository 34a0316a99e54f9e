/*
 * Holds the room-naming step's state in a StateFlow and sends one-off events through a channel.
 * onEvent applies field edits within length limits, and the reset action starts validation in
 * viewModelScope. If both fields are non-blank, validation sets showLoading, builds a save body
 * and launches saveRoomName. saveRoomName then clears loading and sends either a next-step event
 * or an error event.
 */
package roomname

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import cynovo.SaveRoomAttributesBody
import app.common.result.AppError
import ui.state.StateHolder
import app.bradador.RoomRegistrationEvent
import app.bradador.RoomRegistrationEvent.NavigateToNextStep as NextStep
import app.bradador.RoomRegistrationEvent.ShowError as Error
import app.common.result.Result.Failure
import app.common.result.Result.Success

class RoomNameViewModel(private val state: StateHolder) : ViewModel() {

    private val _state = MutableStateFlow(RoomNameState())

    /** The step's state, as the screen collects it. */
    val uiState: StateFlow<RoomNameState> = _state

    /**
     * A default Channel makes send suspend until a collector receives, and receiveAsFlow hands
     * each event to only one collector.
     */
    private val eventChannel = Channel<RoomRegistrationEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun onEvent(event: RoomDetailAction) {
        when (event) {
            is RoomDetailAction.SetRoomDetail -> {
                _state.value = _state.value.copy(
                    roomId = event.value.roomId,
                    roomName = event.value.roomName ?: "",
                    roomDescription = event.value.description ?: ""
                )
            }
            is RoomDetailAction.UpdateRoomName -> {
                // An edit longer than 80 characters is dropped whole rather than cut. For example,
                // pasting 81 characters leaves the previous name unchanged.
                if (event.value.length <= 80) {
                    _state.value = _state.value.copy(
                        roomName = event.value
                    )
                }
            }
            is RoomDetailAction.UpdateRoomDescription -> {
                // The same all-or-nothing rule applies here, with a limit of 3000 characters.
                if (event.value.length <= 3000) {
                    _state.value = _state.value.copy(
                        roomDescription = event.value
                    )
                }
            }
            // ResetAction does not clear fields; it starts validation and saving.
            RoomDetailAction.ResetAction -> viewModelScope.launch { validateAndSaveRoom() }
        }
    }

    private suspend fun validateAndSaveRoom() {
        val currentState = _state.value
        val isNameValid = !currentState.roomName.isBlank()
        val isDescriptionValid = !currentState.roomDescription.isBlank()

        // Both checks run independently, so two blank fields send two errors, name first and then
        // description.
        if (!isNameValid) {
            eventChannel.send(
                Error(
                    AppError.MessageError("نام اقامتگاه نمی\u200cتواند خالی باشد.")
                )
            )
        }
        if (!isDescriptionValid) {
            eventChannel.send(
                Error(
                    AppError.MessageError("توضیحات اقامتگاه نمی\u200cتواند خالی باشد.")
                )
            )
        }
        if (isNameValid && isDescriptionValid) {
            // Loading is set before the save starts, and saveRoomName clears it on both success
            // and failure.
            _state.value = _state.value.copy(showLoading = true)
            // A null roomId is sent as 0L.
            val saveRoomAttributesRequest = SaveRoomAttributesBody(
                roomId = currentState.roomId ?: 0L,
                creationStep = "Naming",
                roomName = currentState.roomName,
                description = currentState.roomDescription,
            )

            // The save runs as its own coroutine, so this function returns before saving finishes.
            viewModelScope.launch { saveRoomName(saveRoomAttributesRequest) }
        }
    }

    private suspend fun saveRoomName(saveRoomAttributesRequest: SaveRoomAttributesBody) {

        when (val result = state.state.saveRoomAttributes(saveRoomAttributesRequest)) {
            is Success -> {
                _state.value = _state.value.copy(showLoading = false)
                // The id is read from the current state rather than the validated snapshot, so a
                // SetRoomDetail that arrives during the save changes the id sent.
                eventChannel.send(NextStep(_state.value.roomId ?: 0L))
            }
            is Failure -> {
                _state.value = _state.value.copy(showLoading = false)
                eventChannel.send(
                    Error(
                        error = result.error
                    )
                )
            }
        }
    }
}
