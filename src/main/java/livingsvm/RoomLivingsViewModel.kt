package livingsvm

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import events.Done
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the living rooms step. [onContinue] completes the step with
 * its success message; the fragment then opens the next step.
 */
data class RoomLivingsState(
    val errorEvent: ConsumableEvent<AppError>? = null,
    val doneEvent: ConsumableEvent<Done>? = null,
    val showMessage: Boolean = false,
)

class RoomLivingsViewModel : ViewModel() {
    private val _state = MutableStateFlow(RoomLivingsState())
    val state: StateFlow<RoomLivingsState> = _state

    fun onContinue() = _state.update { it.copy(doneEvent = ConsumableEvent(Done), showMessage = true) }
}
