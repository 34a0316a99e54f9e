/*
 * Fills a lazy list with the paged transactions screen for kind 0, and for other kinds only looks
 * up a booking item. For kind 0 the list gets a top spacer, an info header, one TransactionRow per
 * loaded WithdrawResult keyed by ticketId, then a loading row when the paged state is LoadedState
 * or an error row with retry when it is ErrorState. State and extra are untyped and cast per kind:
 * kind 0 needs a PaymentQueueState, plus a PaymentQueueViewModel only in the error case; a
 * mismatched type throws ClassCastException.
 */
package app.search.results

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.model.WithdrawResult
import app.common.result.PagedState
import app.common.result.toMessage as resolve
import app.transaction.TransactionRow
import app.ui2.ErrorWithRetry
import app.roomtype.select.NullResultFunction
import bookinglist.BookingList
import ir.cyvimex.R

class LazyListContent(
    val state: Any?,
    val kind: Int,
    val extra: Any?,
) : (Any?) -> Any? {

    // kind 0 builds the transactions list; other kinds only look up an item for its content type
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val listScope = p1 as LazyListScope
            val state = state as PaymentQueueState
            // The two header rows are added first, so they sit above every transaction.
            listScope.item(content = SearchResultsComposables.spacerContent)
            listScope.item(content = SearchResultsComposables.infoRowContent)
            val items = state.transactions.getItems()
            // Compose requires each key to be unique in the list, so duplicate ticketIds make it
            // throw; NullLambda gives every row the same content type, so rows can reuse each
            // other's compositions.
            listScope.items(
                items = items,
                key = ItemToValue,
                contentType = NullLambda,
            ) { item ->
                TransactionRow(
                    Modifier,
                    item
                )
            }
            val transactions = state.transactions
            if (transactions is PagedState.LoadedState) {
                listScope.item(content = SearchResultsComposables.loadingContent)
            }
            if (transactions is PagedState.ErrorState) {
                val viewModel = extra as PaymentQueueViewModel
                listScope.item {
                    // The error message is resolved inside the item's composable, by re-casting
                    // state.transactions rather than using the local.
                    val message = (state.transactions as PagedState.ErrorState<WithdrawResult>).error.resolve()
                    val interpretTitle = stringResource(id = R.string.instead_of_ticket_and_cancel_title)
                    // Keyed on viewModel, the retry lambda keeps its identity across
                    // recompositions and is rebuilt only when a different view model arrives;
                    // tapping it asks loadNextPage again.
                    val onRetry = remember(viewModel) {
                        { viewModel.loadNextPage() }
                    }
                    ErrorWithRetry(
                        text = message,
                        hint = interpretTitle,
                        onAction = onRetry,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
            // Returns Unit to fit the Any? result type.
            Unit
        }

        else -> {
            (extra as BookingList).get(p1 as Int)
            (state as NullResultFunction)::class.java
            null
        }
    }
}
