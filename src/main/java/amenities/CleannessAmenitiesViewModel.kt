package amenities

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the cleanness amenities step of the room registration
 * (`bradador/v3`). [onContinue] completes the step with its hint; the fragment then opens the
 * next step.
 */
data class CleannessAmenitiesState(
    val error: ConsumableEvent<AppError>? = null,
    val complete: ConsumableEvent<Unit>? = null,
    val showHint: Boolean = false,
)

class CleannessAmenitiesViewModel : ViewModel() {
    private val _state = MutableStateFlow(CleannessAmenitiesState())
    val state: StateFlow<CleannessAmenitiesState> = _state

    fun onContinue() = _state.update { it.copy(complete = ConsumableEvent(Unit), showHint = true) }
}
