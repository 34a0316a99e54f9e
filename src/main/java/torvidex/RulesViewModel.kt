package torvidex

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the house rules step of the room registration (`bradador/v3`):
 * the host's own rules, added and removed; [onSave] completes the step.
 */
data class RulesState(
    val rules: List<String> = emptyList(),
    val networkError: ConsumableEvent<AppError>? = null,
    val saved: ConsumableEvent<Unit>? = null,
    val requireConfirmation: Boolean = false,
)

class RulesViewModel : ViewModel() {
    private val _state = MutableStateFlow(RulesState())
    val state: StateFlow<RulesState> = _state

    fun addRule(rule: String) {
        if (rule.isNotBlank()) _state.update { it.copy(rules = it.rules + rule.trim()) }
    }

    fun removeRule(rule: String) = _state.update { it.copy(rules = it.rules - rule) }

    fun onSave() = _state.update { it.copy(saved = ConsumableEvent(Unit), requireConfirmation = true) }
}
