package bedroomsdata

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the bedrooms step of the room registration (`bradador/v3`).
 * [onContinue] completes the step with its success message; the fragment then opens the next step.
 */
data class BedroomsState(
    val errorEvent: ConsumableEvent<AppError>? = null,
    val navigateEvent: ConsumableEvent<Unit>? = null,
    val shouldShowMessage: Boolean = false,
)

class BedroomsViewModel : ViewModel() {
    private val _state = MutableStateFlow(BedroomsState())
    val state: StateFlow<BedroomsState> = _state

    fun onContinue() = _state.update { it.copy(navigateEvent = ConsumableEvent(Unit), shouldShowMessage = true) }
}
