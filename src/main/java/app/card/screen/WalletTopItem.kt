/*
 * Puts an OtgButton at the top of a lazy list, followed by a 12dp gap. Tapping the button expands
 * the SwipeableState in the given scope.
 */
package app.card.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.transaction.OtgButton
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyItemScope.WalletTopItem(
    scope: CoroutineScope,
    viewModel: SwipeableState
) {

    // remember keyed on scope and viewModel keeps the same lambda across recompositions, so
    // OtgButton gets a stable callback until either argument changes.
    val onRetry: () -> Unit = remember(scope, viewModel) {
        {
            scope.launch {
                viewModel.expand()
            }
        }
    }
    OtgButton(null, onRetry)
    Spacer(Modifier.height(12.dp))
}
