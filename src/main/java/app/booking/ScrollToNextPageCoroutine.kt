/*
 * Suspending helper that jumps the pager, unanimated, to the page after page.
 */
package app.booking

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToNextPageCoroutine(
    pagerState: PagerState,
    page: Int
) {
    pagerState.scrollToPage(page + 1, 0f)
}
