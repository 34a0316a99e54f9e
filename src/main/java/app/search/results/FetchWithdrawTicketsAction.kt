/*
 * Fetches one page of ten withdraw tickets from the repository and stores the outcome in the view
 * model's state by replacing it with a new PaymentQueueState.
 */
package app.search.results

import app.common.result.Result
import app.model.PaginationEntity

internal class FetchWithdrawTicketsAction(
    private val viewModel: PaymentQueueViewModel,
    private val page: Int,
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.getAvailability(
            PaginationEntity(size = 10, page = page)
        )
        // Both branches read the transactions when the response arrives, not when the fetch
        // started, so they build on the latest state.
        when (result) {
            is Result.Success -> viewModel.state.value =
                PaymentQueueState(viewModel.state.value.transactions.mergeData(result.value))
            is Result.Failure -> viewModel.state.value =
                PaymentQueueState(viewModel.state.value.transactions.withError(result.error))
        }
    }
}
