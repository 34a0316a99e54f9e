package ir.cyvimex.wallet.withdraw

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.AppError
import app.common.result.Result
import app.common.text.toLatinDigits
import app.hosting.remote.HostRoomRepository
import app.model.PaginationEntity
import app.model.WithdrawResult

import core.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Written (it stands nowhere): the withdraw form's view model, under the name that
 * [WithdrawFragment] gives it. It loads the withdrawable balance, then the party that the money goes
 * to (the user's bank account, with what the requests still waiting for approval hold), keeps the
 * typed amount and sends the request to that account.
 */
class DepositViewModel(private val walletSource: HostRoomRepository) : ViewModel() {
    private val _state = MutableStateFlow(WithdrawState())
    val state: StateFlow<WithdrawState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            _state.update { it.copy(balance = Resource.Loading(), party = Resource.Loading()) }
            val balance = walletSource.getBalance().toResource { WithdrawBalance(it.withdrawableBalance) }
            _state.update { it.copy(balance = balance) }
            val party = loadParty()
            _state.update { it.copy(party = party) }
        }
    }

    private suspend fun loadParty(): Resource<WithdrawParty> {
        val account = when (val accounts = walletSource.getBankAccounts()) {
            is Result.Failure -> return Resource.Failure(accounts.error)
            is Result.Success -> accounts.value.firstOrNull()
                ?: return Resource.Failure(AppError.MessageError("No bank account"))
        }
        return walletSource.getWithdrawRequests(PaginationEntity(size = PENDING_PAGE, page = 0)).toResource { tickets ->
            WithdrawParty(
                accountId = account.accountId,
                trackNumber = account.iban,
                amount = tickets.filter { it.status == WithdrawResult.ServerWithdrawTicketStatus.WaitingForApproval }
                    .sumOf { it.amount },
            )
        }
    }

    /** The typed amount; digits of either script are read, anything else counts as no amount. */
    fun updateInput(text: String) {
        _state.update { it.copy(amount = text.toLatinDigits().toDoubleOrNull()) }
    }

    fun submitClicked() {
        val current = _state.value
        val amount = current.amount ?: return
        val party = current.party.dataOrNull() ?: return
        if (current.submit?.content is Resource.Loading) return
        _state.update { it.copy(submit = SubmitEvent(Resource.Loading())) }
        viewModelScope.launch {
            val sent = walletSource.createWithdrawTicket(amount, party.accountId).toResource { it }
            _state.update { it.copy(submit = SubmitEvent(sent)) }
        }
    }

    private fun <A, T> Result<A>.toResource(map: (A) -> T): Resource<T> = when (this) {
        is Result.Success -> Resource.Success(map(value))
        is Result.Failure -> Resource.Failure(error)
    }

    class ViewModelFactory(private val walletSource: HostRoomRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DepositViewModel(walletSource) as T
    }

    private companion object {
        const val PENDING_PAGE = 50
    }
}

/** Written (it stands nowhere): what the withdraw form shows and sends. */
data class WithdrawState(
    val balance: Resource<WithdrawBalance> = Resource.Idle,
    val party: Resource<WithdrawParty> = Resource.Idle,
    val amount: Double? = null,
    val submit: SubmitEvent<Resource<WithdrawResult>>? = null,
)

/** The amount that may be withdrawn. */
data class WithdrawBalance(val balance: Double)

/** The account that a withdraw goes to: its id, its IBAN, and what waits for approval already. */
data class WithdrawParty(val accountId: Long, val trackNumber: String, val amount: Double)

/** A send's result, handled once: [consume] hands it on the first time only. */
class SubmitEvent<T>(val content: T) {
    private var handled = false

    fun consume(handler: (T) -> Unit) {
        if (!handled) {
            handled = true
            handler(content)
        }
    }
}
