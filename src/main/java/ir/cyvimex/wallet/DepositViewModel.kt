/*
 * Keeps the wallet screen's state in one state flow and fills its balance, bank account and
 * transaction parts with separate coroutines on the view model scope. Each loader first marks its
 * own part as loading, then replaces only that part with a result or an error message, so the
 * parts can finish in any order without overwriting each other. Transactions are paged: each page
 * is appended to those already held, and a newer request cancels the one in flight.
 */
package ir.cyvimex.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.toMessage
import app.di.FormatUtils
import app.hosting.remote.HostRoomRepository
import app.model.PaginationEntity
import entity.Transaction
import ir.cyvimex.app.R
import ir.cyvimex.remote.model.wallet.TransactionList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.LoadState
import state.PagedListState
import walletstate.BalanceCard
import walletstate.WalletState

/**
 * Written (it stands nowhere): the wallet screen's view model, under the name that
 * [WalletFragment] gives it. It loads the balance, the bank accounts and the transactions a page
 * at a time.
 */
class DepositViewModel(private val walletSource: HostRoomRepository) : ViewModel() {
    private val mutableState = MutableStateFlow(WalletState())
    val state: StateFlow<WalletState> = mutableState.asStateFlow()
    val stateChanges: Flow<WalletState> get() = state
    /**
     * The transaction load in flight, kept so that a later page request or a refresh can cancel
     * it.
     */
    private var transactionsJob: Job? = null

    init {
        refresh()
    }

    /** Loads everything again; the transactions from their first page. */
    fun refresh() {
        // Resets balance and transactions together; the transaction part is set again at once by
        // loadTransactions(0) below.
        mutableState.update { it.copy(balance = LoadState.Loading, transactions = PagedListState.Initial()) }
        viewModelScope.launch {
            val balance = when (val result = walletSource.getBalance()) {
                is Result.Success -> {
                    // The total is digit-grouped and then given localized digits; the same text
                    // goes into the card once with a fixed suffix and once on its own.
                    val money = FormatUtils.localizeDigits(FormatUtils.formatGrouped(result.value.totalBalance))
                    LoadState.Success(BalanceCard(R.drawable.ic_wallet_balance, "$money \u062a\u0648\u0645\u0627\u0646", null, null, money))
                }
                is Result.Failure -> LoadState.Error(result.error.toMessage())
            }
            mutableState.update { it.copy(balance = balance) }
        }
        onBankAccountsChanged()
        loadTransactions(0)
    }

    fun onBankAccountsChanged() {
        mutableState.update { it.copy(bankAccounts = LoadState.Loading) }
        viewModelScope.launch {
            val accounts = when (val result = walletSource.getBankAccounts()) {
                is Result.Success -> LoadState.Success(result.value)
                is Result.Failure -> LoadState.Error(result.error.toMessage())
            }
            mutableState.update { it.copy(bankAccounts = accounts) }
        }
    }

    /** Loads [page] after the transactions already listed (none, for the first page). */
    fun loadTransactions(page: Int) {
        // Page 0 starts from an empty list; any other page keeps the items already held and
        // appends to them, e.g. page 2 with 40 items loaded keeps those 40.
        val loaded = if (page == 0) emptyList() else state.value.transactions.items
        mutableState.update { it.copy(transactions = PagedListState.Loading(loaded)) }
        transactionsJob?.cancel()
        transactionsJob = viewModelScope.launch {
            val result = walletSource.getTransactions(PaginationEntity(size = PagedListState.PAGE_SIZE, page = page))
            // hasMore is true only when the page came back full, so a last page of exactly the
            // page size leads to one more, empty request.
            val transactions = when (result) {
                is Result.Success -> PagedListState.Loaded(
                    loaded + result.value.map(::toTransaction),
                    hasMore = result.value.size == PagedListState.PAGE_SIZE,
                )
                is Result.Failure -> PagedListState.Failed(loaded, result.error)
            }
            // Throws if this job was cancelled while the request ran, so a superseded page never
            // overwrites newer state.
            ensureActive()
            mutableState.update { it.copy(transactions = transactions) }
        }
    }

    private fun toTransaction(item: TransactionList.Response.TransactionItem): Transaction {
        // Missing credit or debit count as zero; a positive credit wins for both amount and
        // direction, and with neither positive the direction is Empty, e.g. credit 0 and debit 500
        // give amount 500, Decrease.
        val credit = item.credit ?: 0.0
        val debit = item.debit ?: 0.0
        return Transaction(
            id = item.transactionId ?: -1L,
            info = item.createdOnPersian.orEmpty(),
            footer = null,
            title = item.title.orEmpty(),
            description = item.description ?: item.note,
            amount = if (credit > 0) credit else debit,
            date = "",
            direction = when {
                credit > 0 -> Transaction.Direction.Increase
                debit > 0 -> Transaction.Direction.Decrease
                else -> Transaction.Direction.Empty
            },
            type = if (item.paymentReasonType == "ConfirmWithdrawRequest") Transaction.Type.ConfirmWithdrawRequest else Transaction.Type.Other,
            clickable = item.transactionId != null,
        )
    }

    class ViewModelFactory(private val walletSource: HostRoomRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DepositViewModel(walletSource) as T
    }
}
