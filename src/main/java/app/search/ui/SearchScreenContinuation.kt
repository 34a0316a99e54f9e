/*
 * A suspending function that scrolls the list back to its first item at zero offset.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListState

private class SearchScreenContinuation(
    val listState: LazyListState
) : suspend () -> Unit {
    override suspend fun invoke() {
        listState.scrollToItem(0, 0)
    }
}
