/*
 * Scrolls the given list to its first item with zero offset. This suspends, so callers launch it
 * in a coroutine.
 */
package ir.cyvimex.search.result

import androidx.compose.foundation.lazy.LazyListState

class AwaitSearchJob(
    private val pagingViewModel: LazyListState,
) {
    suspend fun run() {
        pagingViewModel.scrollToItem(index = 0, scrollOffset = 0)
    }
}
