package cancellation

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the cancellation rule step of the room registration (`bradador/v3`).
 * [onSaveClick] completes the step with its success message; the fragment then opens the next step.
 */
data class CancellationRuleState(
    val error: ConsumableEvent<AppError>? = null,
    val finish: ConsumableEvent<Unit>? = null,
    val navigateHome: Boolean = false,
    val selectedRule: Int? = null,
)

class CancellationRuleViewModel : ViewModel() {
    private val _state = MutableStateFlow(CancellationRuleState())
    val stateFlow: StateFlow<CancellationRuleState> = _state

    fun onSaveClick() = _state.update { it.copy(finish = ConsumableEvent(Unit), navigateHome = true) }

    fun onSelectCancelRule(rule: Int) = _state.update { it.copy(selectedRule = rule) }
}
