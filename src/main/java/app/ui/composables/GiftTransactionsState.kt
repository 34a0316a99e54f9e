package app.ui.composables

import app.common.result.PagedState
import app.common.result.Result

/**
 * Screen state of the gift transactions screen
 */
data class GiftTransactionsState(
    val transactions: Result<List<Transaction>> = Result.Empty,
    val transactionsReports: PagedState<TransactionReport> = PagedState.Idle(idProvider = TransactionReport::transactionId)
)
