/*
 * Renders the payment queue as a lazy list with horizontal padding and ties its scrolling to
 * paging. The list's layout info is wrapped in a derived state, and that state keys a
 * LaunchedEffect. The effect runs PaymentQueueScrollEffect in its own coroutine, so reaching the
 * end of the list asks the view model for the next page.
 */
package app.search.results

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PaymentQueueContent(
    private val state: PaymentQueueState,
    private val viewModel: PaymentQueueViewModel,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val listState = rememberLazyListState()
        // remember keeps the same derived state object across recompositions, so the
        // LaunchedEffect key stays stable and the scroll collector is not restarted.
        val scrollState = remember {
            derivedStateOf { listState.layoutInfo }
        }

        LaunchedEffect(scrollState) {
            PaymentQueueScrollEffect(scrollState, viewModel).invoke(this)
        }

        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            content = remember(state, viewModel) { LazyListContent(state, 0, viewModel) as LazyListScope.() -> Unit },
        )
    }
}
