/*
 * Click action that launches a one-page forward jump in the given scope.
 */
package app.booking

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrefetchNextPageAction(
    private val pagerState: PagerState,
    private val page: Int,
    private val pageCount: Int,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Taps mid-scroll are ignored; with pageCount 12, page 10 scrolls to 11, while page 11
        // does nothing.
        if (!pagerState.isScrollInProgress) {
            val targetPage = pageCount
            if (page < targetPage - 1) {
                scope.launch {
                    ScrollToNextPageCoroutine(pagerState = pagerState, page = page)
                }
            }
        }
    }
}
