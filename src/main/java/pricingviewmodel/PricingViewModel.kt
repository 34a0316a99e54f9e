package pricingviewmodel

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the pricing step of the room registration (`bradador/v3`).
 * [onContinue] completes the step with its success message; the fragment then opens the next step.
 */
data class PricingState(
    val error: ConsumableEvent<AppError>? = null,
    val navigation: ConsumableEvent<Unit>? = null,
    val showMessage: Boolean = false,
)

class PricingViewModel : ViewModel() {
    private val _state = MutableStateFlow(PricingState())
    val state: StateFlow<PricingState> = _state

    fun onContinue() = _state.update { it.copy(navigation = ConsumableEvent(Unit), showMessage = true) }
}
