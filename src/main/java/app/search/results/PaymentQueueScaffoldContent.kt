/*
 * Wraps the queue content in a full-size, centred BoxWithConstraints so PaymentQueueContent gets
 * the BoxWithConstraintsScope that its extension invoke needs.
 */
package app.search.results

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class PaymentQueueScaffoldContent(
    private val modifier: Modifier,
    private val state: PaymentQueueState,
    private val viewModel: PaymentQueueViewModel,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        BoxWithConstraints(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // with brings the PaymentQueueContent instance into scope, so its
            // BoxWithConstraintsScope extension invoke can be called on the box's receiver.
            with(PaymentQueueContent(state, viewModel)) { invoke() }
        }
    }
}
