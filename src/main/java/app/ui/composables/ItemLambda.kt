/*
 * Shows an error message with a retry button that asks the view model to load more transactions,
 * for a list whose load failed.
 */
package app.ui.composables

import B0.h_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui2.ErrorWithRetry
import app.common.result.LoadState

class ItemLambda(val itemsState: LoadState<List<Item>>, val viewModel: GiftTransactionsViewModel) {
    @Composable
    operator fun invoke(){
        // Only valid once itemsState is an ErrorState; any other state throws ClassCastException
        // here.
        var errorState =  itemsState as LoadState.ErrorState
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
