/*
 * Drives the cancellation-rules step of room registration. On creation it loads the rule list into
 * uiState. onEvent then copies room details and the chosen rule into that state. On save it either
 * flags a validation error or posts the room attributes. One-off outcomes such as errors and
 * navigation go through a Channel read as effectFlow, so each one reaches a single collector and
 * is not replayed the way StateFlow replays its latest state.
 */
package evrolor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.AppError
import app.common.result.Result
import app.common.result.Result2
import app.bradador.RoomRegistrationEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.domain.wrapper.RepositoryHolder
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import cynovo.SaveRoomAttributesBody

class CancellationRulesViewModel(
    private val repository: CancellationRulesRepository,
    private val roomRegistrar: RepositoryHolder,
) : ViewModel() {

    private val _uiState = MutableStateFlow(CancellationRulesUiState())
    val uiState: StateFlow<CancellationRulesUiState> = _uiState

    private val _effect = Channel<RoomRegistrationEvent>()
    val effectFlow = _effect.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Loading is set before the fetch so the screen can show progress. Success maps to Ok
            // and Failure maps to Error.
            _uiState.value = _uiState.value.copy(cancellationRules = Result2.Loading())
            val r = repository.dataSource.getCancellationRules()
            if (r is Result.Success)
                _uiState.value = _uiState.value.copy(cancellationRules = Result2.Ok(r.value))
            else if (r is Result.Failure)
                _uiState.value = _uiState.value.copy(cancellationRules = Result2.Error(r.error))
        }

    }


    fun onEvent(event: CancellationRulesEvent) {
        when (event) {
            is CancellationRulesEvent.RoomDetailAttributes -> {
                _uiState.value = _uiState.value.copy(
                    roomId = event.roomDetail.roomId,
                    cancelRuleType = event.roomDetail.cancelRuleType,

                )
            }

            is CancellationRulesEvent.SetCancelRuleType -> {
                // An id that matches no entry in radioItems leaves the state unchanged. A match
                // stores its attributeValueName as the rule and clears any earlier validation
                // error.
                _uiState.value.radioItems.firstOrNull { it.id == event.id }?.let {
                    _uiState.value = _uiState.value.copy(
                        cancelRuleType = it.attributeValueName,
                        showValidationError = false
                    )
                }
            }

            CancellationRulesEvent.SaveClicked -> {
                val cancelRuleType = _uiState.value.cancelRuleType
                // A null or empty rule means nothing was chosen. The screen shows the error flag,
                // and a fixed message is sent as a ShowError effect. Channel.send suspends, so it
                // runs inside a coroutine.
                if (cancelRuleType.isNullOrEmpty()) {
                    _uiState.value = _uiState.value.copy(
                        showValidationError = true
                    )
                    viewModelScope.launch {
                        _effect.send(
                            RoomRegistrationEvent.ShowError(
                                AppError.MessageError("برای ادامه یکی از گزینه\u200cها را انتخاب کنید.")
                            )
                        )
                    }
                } else {
                    val currentState = _uiState.value
                    _uiState.value = _uiState.value.copy(isLoading = true)

                    // A missing roomId is sent as 0, and creationStep tags this save as the
                    // CancelRules step.
                    val roomData = SaveRoomAttributesBody(
                        roomId = currentState.roomId ?: 0L,
                        creationStep = "CancelRules",
                        cancelType = cancelRuleType
                    )
                    viewModelScope.launch {
                        val saveResult = roomRegistrar.repository.saveRoomAttributes(roomData)
                        // In both branches isLoading is cleared before the effect is sent. On
                        // success, the next-step effect carries the state's roomId, which also
                        // falls back to 0.
                        if (saveResult is Result.Success) {
                            _uiState.value = _uiState.value.copy(isLoading = false)
                            _effect.send(RoomRegistrationEvent.NavigateToNextStep(_uiState.value.roomId ?: 0L))
                        } else if (saveResult is Result.Failure) {
                            _uiState.value = _uiState.value.copy(isLoading = false)
                            // The repository's error is passed to the screen as it is, in the same
                            // ShowError effect used for validation.
                            _effect.send(RoomRegistrationEvent.ShowError(saveResult.error))
                        }
                    }
                }
            }
        }
    }

}
