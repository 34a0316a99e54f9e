/*
 * Watches a lazy list's layout and has the fragment's view model load more rooms each time the
 * list reaches its last item. observe reads the layout state through snapshotFlow, and
 * ScrollEndFlow maps each layout to an at-end flag. Only fresh transitions to true reach
 * ScrollEndAction.
 */
package app.garvifen

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import ir.cyvimex.host_rooms_list.HostRoomsFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ScrollEndObserver(
    private val layoutInfo: State<LazyListLayoutInfo>,
    private val fragment: HostRoomsFragment,
) {

    /**
     * Suspends until the calling coroutine is cancelled. Because of distinctUntilChanged and
     * filter, staying at the end fires once; another load only follows after the list leaves the
     * end, for example when new items raise the count.
     */
    suspend fun observe() {
        val action = ScrollEndAction(fragment)
        ScrollEndFlow(snapshotFlow(StateValueProvider(layoutInfo)))
            .distinctUntilChanged()
            .filter { it }
            .collect { action(it) }
    }

    class StateValueProvider(private val state: State<LazyListLayoutInfo>) : () -> LazyListLayoutInfo {

        override operator fun invoke(): LazyListLayoutInfo = state.value

    }

    class ScrollEndFlow(private val source: Flow<LazyListLayoutInfo>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(ScrollEndCollector(collector))
        }

        class ScrollEndCollector(private val delegate: FlowCollector<Boolean>) : FlowCollector<LazyListLayoutInfo> {

            override suspend fun emit(value: LazyListLayoutInfo) {
                val lastVisibleItem = value.visibleItemsInfo.lastOrNull()
                // With 20 items and index 19 last visible, 19 + 1 = 20 gives true; an empty list
                // gives 0 == -1 + 1, also true.
                val scrollEnd = value.totalItemsCount == (lastVisibleItem?.index ?: -1) + 1
                delegate.emit(scrollEnd)
            }

        }

    }

    class ScrollEndAction(private val fragment: HostRoomsFragment) : suspend (Boolean) -> Unit {

        override suspend operator fun invoke(atEnd: Boolean) {
            // hasMore is checked on uiState twice; nothing loads unless both reads report more pages.
            if (fragment.viewModel.uiState.value.hasMore) {
                val viewModel = fragment.viewModel
                val args = fragment.navArgs
                val state = viewModel.uiState.value.takeIf { it.hasMore }
                if (state != null) {
                    // Launched in the view model's scope, so the load keeps running after observe
                    // is cancelled and does not hold up the collector.
                    viewModel.viewModelScope.launch {
                        viewModel.loadRooms(args.roomListId2, state.pageCount)
                    }
                }
            }
        }

    }

}
