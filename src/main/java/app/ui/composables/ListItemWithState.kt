/*
 * Shows the error from a failed paged load, with a retry button that calls loadMoreTransactions on
 * the view model.
 */
package app.ui.composables

import B0.h_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.common.result.PagedState
import app.ui2.ErrorWithRetry

internal class ListItemWithState(val nameState: PagedState<PagedItem>, val viewModel: GiftTransactionsViewModel) {
    @Composable
    operator fun invoke() {
        // nameState must already be a PagedState.ErrorState; any other state throws
        // ClassCastException.
        var errorState =  nameState as PagedState.ErrorState
        ErrorWithRetry(
            errorMessage = h_2.d(errorState.error),
            retryButtonText = stringResource(R.string.retry),
            onRetry = remember(viewModel) { {
                viewModel.loadMoreTransactions()
            } },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
