package capacity

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Written (it stands nowhere): the two parts of the capacity and scheduling step. */
enum class CapacityOrSchedulingItem { CAPACITY, SCHEDULING }

/**
 * Written (it stands nowhere): the capacity and scheduling step of the room registration
 * (`bradador/v3`). [onClickSaveAndContinue] completes the step with its success message; the
 * fragment then opens the next step.
 */
data class CapacityAndSchedulingState(
    val error: ConsumableEvent<AppError>? = null,
    val capacityAndSchedulingInfo: ConsumableEvent<Unit>? = null,
    val navigateHome: Boolean = false,
    val done: Set<CapacityOrSchedulingItem> = emptySet(),
)

class CapacityAndSchedulingViewModel : ViewModel() {
    private val _state = MutableStateFlow(CapacityAndSchedulingState())
    val stateFlow: StateFlow<CapacityAndSchedulingState> = _state

    /** Whether the item has been filled in. */
    fun getItemState(capacityOrSchedulingItem: CapacityOrSchedulingItem): Boolean =
        capacityOrSchedulingItem in _state.value.done

    fun onClickSaveAndContinue() = _state.update {
        it.copy(capacityAndSchedulingInfo = ConsumableEvent(Unit), navigateHome = true)
    }
}
