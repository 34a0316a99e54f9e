package hostinformation

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the host information step of the room registration (`bradador/v3`).
 * [onContinue] completes the step with its success message; the fragment then opens the next step.
 */
data class HostInformationState(
    val error: ConsumableEvent<AppError>? = null,
    val nextStep: ConsumableEvent<Unit>? = null,
    val showSavedMessage: Boolean = false,
)

class HostInformationViewModel : ViewModel() {
    private val _state = MutableStateFlow(HostInformationState())
    val state: StateFlow<HostInformationState> = _state

    fun onContinue() = _state.update { it.copy(nextStep = ConsumableEvent(Unit), showSavedMessage = true) }
}
