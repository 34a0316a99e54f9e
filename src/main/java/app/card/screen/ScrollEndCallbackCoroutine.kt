/*
 * Watches layout snapshots of a list and sends BackClick to the view model each time the list's
 * last item becomes visible.
 */
package app.card.screen

import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ScrollEndCallbackCoroutine(
    private val scrollState: State<LazyListLayoutInfo>,
    private val viewModel: WalletViewModel
) {
    suspend fun run(){
        // The end is reached when the last visible index plus one equals the total count. For
        // example, with 10 items and index 9 visible, 9 + 1 = 10. An empty list gives -1 + 1 = 0,
        // which also counts as the end. distinctUntilChanged followed by the filter fires once per
        // arrival at the end.
        snapshotFlow { scrollState.value }.map {
            (it.totalItemsCount == (it.visibleItemsInfo.lastOrNull()?.index ?: -1) + 1)
        }.distinctUntilChanged().filter { it }.collect {
            viewModel.onEvent(CardScreenEvent.BackClick)
        }
    }
}
