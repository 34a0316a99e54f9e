/*
 * Suspends while the pager animates to the page after targetPage, with page offset 0. It must be
 * called from a coroutine.
 */
package app.datepicker

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class PagerScrollForwardEffect(
    private val pagerState: PagerState,
    private val targetPage: Int
) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(targetPage + 1, 0f)
    }
}
