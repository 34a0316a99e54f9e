/*
 * Turns list layout changes into page loads. snapshotFlow emits the layout info each time the
 * derived state changes, and ScrollEndFlow maps each value to whether the last item is visible.
 * distinctUntilChanged then drops repeats, and TrueOnlyCollector passes only true values on to
 * ScrollEndAction, which calls loadNextPage. The collection suspends until the effect's coroutine
 * is cancelled.
 */
package app.search.results

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

// Runs inside LaunchedEffect(scrollState): loads the next page each time the list reaches its last item.
internal class PaymentQueueScrollEffect(
    private val scrollState: State<LazyListLayoutInfo>,
    private val viewModel: PaymentQueueViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        snapshotFlow { scrollState.value }
            .let(::ScrollEndFlow)
            .distinctUntilChanged()
            .collect(TrueOnlyCollector(ScrollEndAction(viewModel)))
    }

    private class ScrollEndFlow(
        private val source: Flow<LazyListLayoutInfo>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(ScrollEndFilterCollector(collector))
        }
    }

    private class ScrollEndFilterCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<LazyListLayoutInfo> {
        override suspend fun emit(layoutInfo: LazyListLayoutInfo) {
            // With no visible items lastVisible is -1, so an empty list counts as at the end: 0 ==
            // -1 + 1.
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // Example: with 20 items and index 19 visible last, 20 == 19 + 1 gives true; with
            // index 15 visible last it gives false.
            val isAtEnd = layoutInfo.totalItemsCount == lastVisible + 1
            downstream.emit(isAtEnd)
        }
    }

    private class ScrollEndAction(
        private val viewModel: PaymentQueueViewModel,
    ) : FlowCollector<Boolean> {
        /**
         * The value itself is ignored, because only true values reach this collector.
         */
        override suspend fun emit(value: Boolean) {
            viewModel.loadNextPage()
        }
    }
}
