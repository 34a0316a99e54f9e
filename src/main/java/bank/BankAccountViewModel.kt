package bank

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the bank account step of the room registration (`bradador/v3`):
 * the account number (IBAN) that the host types. [onSave] completes the step; the first time an
 * account is given the fragment says so.
 */
data class BankAccountState(
    val iban: String = "",
    val isFirstTime: Boolean = true,
    val error: ConsumableEvent<AppError>? = null,
    val completed: ConsumableEvent<Unit>? = null,
)

class BankAccountViewModel : ViewModel() {
    private val _state = MutableStateFlow(BankAccountState())
    val state: StateFlow<BankAccountState> = _state

    fun onIbanChange(iban: String) = _state.update { it.copy(iban = iban) }

    fun onSave() = _state.update { it.copy(completed = ConsumableEvent(Unit)) }
}
