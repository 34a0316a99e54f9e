/*
 * Holds the screen's paged withdraw results, which start as an initial paged state keyed by each
 * ticketId.
 */
package app.search.results

import app.common.result.PagedState
import app.model.WithdrawResult

data class PaymentQueueState(
    val transactions: PagedState<WithdrawResult> = PagedState.InitialState(
        idResolver = WithdrawResult::ticketId
    )
)
