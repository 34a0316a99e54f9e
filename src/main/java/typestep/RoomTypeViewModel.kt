package typestep

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the room type step. [onContinue] completes the step with its
 * success message; the fragment then opens the next step.
 */
data class RoomTypeState(
    val error: ConsumableEvent<AppError>? = null,
    val navigateEvent: ConsumableEvent<Unit>? = null,
    val showSuccessToast: Boolean = false,
)

class RoomTypeViewModel : ViewModel() {
    private val _state = MutableStateFlow(RoomTypeState())
    val state: StateFlow<RoomTypeState> = _state

    fun onContinue() = _state.update { it.copy(navigateEvent = ConsumableEvent(Unit), showSuccessToast = true) }
}
