package restroomsviewmodel

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the restrooms step of the room registration (`bradador/v3`).
 * [onContinue] completes the step with its success message; the fragment then opens the next step.
 */
data class RestroomsState(
    val errorEvent: ConsumableEvent<AppError>? = null,
    val successEvent: ConsumableEvent<Unit>? = null,
    val showToast: Boolean = false,
)

class RestroomsViewModel : ViewModel() {
    private val _state = MutableStateFlow(RestroomsState())
    val uiState: StateFlow<RestroomsState> = _state

    fun onContinue() = _state.update { it.copy(successEvent = ConsumableEvent(Unit), showToast = true) }
}
