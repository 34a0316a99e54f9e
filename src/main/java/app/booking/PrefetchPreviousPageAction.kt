/*
 * Click action that launches a jump to the preceding page.
 */
package app.booking

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrefetchPreviousPageAction(
    private val pagerState: PagerState,
    private val page: Int,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        if (!pagerState.isScrollInProgress) {
            // Page 0 has no predecessor, so nothing launches; mid-scroll taps are ignored.
            if (page > 0) scope.launch {
                ScrollToPreviousPageCoroutine(pagerState, page)
            }
        }
    }
}
