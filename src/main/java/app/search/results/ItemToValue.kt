/*
 * Maps each WithdrawResult to its ticketId, which LazyListContent uses as the lazy-list item key.
 */
package app.search.results

import app.model.WithdrawResult

object ItemToValue : (WithdrawResult) -> Any {
    override fun invoke(item: WithdrawResult): Any {
        return item.ticketId
    }
}
