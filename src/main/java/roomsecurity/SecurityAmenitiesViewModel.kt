package roomsecurity

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the security amenities step of the room registration (`bradador/v3`).
 * [onContinue] completes the step with its success message; the fragment then opens the next step.
 */
data class SecurityAmenitiesState(
    val networkError: ConsumableEvent<AppError>? = null,
    val saved: ConsumableEvent<Unit>? = null,
    val requireConfirmation: Boolean = false,
)

class SecurityAmenitiesViewModel : ViewModel() {
    private val _state = MutableStateFlow(SecurityAmenitiesState())
    val state: StateFlow<SecurityAmenitiesState> = _state

    fun onContinue() = _state.update { it.copy(saved = ConsumableEvent(Unit), requireConfirmation = true) }
}
