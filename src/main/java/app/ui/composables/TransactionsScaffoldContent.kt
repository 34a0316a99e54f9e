/*
 * Wraps the transaction list in a full-size box that centres its content and applies the padding
 * passed in from the screen's Scaffold.
 */
package app.ui.composables

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun TransactionsScaffoldContent(
    modifier: Modifier,
    state: GiftTransactionsState,
    viewModel: GiftTransactionsViewModel
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        TransactionsBoxContent(state, viewModel)
    }
}
