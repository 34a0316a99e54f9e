/*
 * Works as an Int callback. It stores the tab at once, then flags scrolling while the list
 * animates, so imagesPreviewScreenJob leaves the tab alone until the scroll ends.
 */
package app.factory2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles tab selection on the images preview screen: stores the selected tab and scrolls the list to its section.
 */
class PageChangeHandler(
    private val page: Int,
    private val scope: CoroutineScope,
    private val pagerState: LazyListState,
    private val pageIndexSink: MutableIntState,
    private val loadingState: MutableState<Boolean>
) : (Int) -> Unit {

    override fun invoke(pos: Int) {
        pageIndexSink.intValue = pos
        scope.launch {
            loadingState.value = true
            try {
                when (pos) {
                    // Tab 0 scrolls to the top of the list and tab 1 to the item at index page.
                    // Any other position only updates the sink, and the flag is still set and
                    // cleared.
                    0 -> pagerState.animateScrollToItem(index = pos)
                    1 -> pagerState.animateScrollToItem(index = page)
                }
            } finally {
                loadingState.value = false
            }
        }
    }
}
