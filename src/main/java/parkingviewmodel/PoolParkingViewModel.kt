package parkingviewmodel

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the pool and parking step of the room registration (`bradador/v3`).
 * [onContinue] completes the step with its success message; the fragment then opens the next step.
 */
data class PoolParkingState(
    val error: ConsumableEvent<AppError>? = null,
    val navigation: ConsumableEvent<Unit>? = null,
    val showMessage: Boolean = false,
)

class PoolParkingViewModel : ViewModel() {
    private val _state = MutableStateFlow(PoolParkingState())
    val state: StateFlow<PoolParkingState> = _state

    fun onContinue() = _state.update { it.copy(navigation = ConsumableEvent(Unit), showMessage = true) }
}
