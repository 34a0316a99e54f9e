package welfares

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Written (it stands nowhere): one welfare amenity of the room. */
data class WelfaresAmenitiesItem(val title: String = "")

/**
 * Written (it stands nowhere): the welfare amenities step of the room registration
 * (`bradador/v3`): the chosen amenities; [onContinue] completes the step. The fragment writes
 * [state] itself.
 */
data class WelfaresAmenitiesState(
    val selected: List<WelfaresAmenitiesItem> = emptyList(),
    val error: ConsumableEvent<AppError>? = null,
    val completed: ConsumableEvent<Unit>? = null,
    val showSuccess: Boolean = false,
)

class WelfaresAmenitiesViewModel : ViewModel() {
    val state = MutableStateFlow(WelfaresAmenitiesState())

    fun onContinue() = state.update { it.copy(completed = ConsumableEvent(Unit), showSuccess = true) }
}
