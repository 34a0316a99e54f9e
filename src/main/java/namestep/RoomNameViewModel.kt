package namestep

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the room name step. [onContinue] completes the step with its
 * success message; the fragment then opens the next step.
 */
data class RoomNameState(
    val error: ConsumableEvent<AppError>? = null,
    val navigateEvent: ConsumableEvent<Unit>? = null,
    val showSuccessToast: Boolean = false,
)

class RoomNameViewModel : ViewModel() {
    private val _state = MutableStateFlow(RoomNameState())
    val state: StateFlow<RoomNameState> = _state

    fun onContinue() = _state.update { it.copy(navigateEvent = ConsumableEvent(Unit), showSuccessToast = true) }
}
