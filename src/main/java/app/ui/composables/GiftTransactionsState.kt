package app.ui.composables

import app.common.result.PagedState
import app.common.result.Result2 as Result
import app.domain.wallet.TransactionItem as Transaction

/**
 * Screen state of the gift transactions screen
 */
data class GiftTransactionsState(
    val transactions: Result<List<Transaction>> = Result.Empty,
    val transactionsReports: PagedState<TransactionReport> = PagedState.InitialState(idResolver = TransactionReport::transactionId)
)
