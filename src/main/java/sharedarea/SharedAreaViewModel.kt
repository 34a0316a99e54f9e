package sharedarea

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the shared area step of the room registration (`bradador/v3`).
 * [onContinue] completes the step with its success message; the fragment then opens the next step.
 */
data class SharedAreaState(
    val error: ConsumableEvent<AppError>? = null,
    val completed: ConsumableEvent<Unit>? = null,
    val showSuccess: Boolean = false,
)

class SharedAreaViewModel : ViewModel() {
    private val _state = MutableStateFlow(SharedAreaState())
    val state: StateFlow<SharedAreaState> = _state

    fun onContinue() = _state.update { it.copy(completed = ConsumableEvent(Unit), showSuccess = true) }
}
