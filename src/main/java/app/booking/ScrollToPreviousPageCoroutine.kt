/*
 * Suspending helper that jumps the pager, unanimated, to the page before page.
 */
package app.booking

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPreviousPageCoroutine(
    pagerState: PagerState,
    page: Int
) {
    pagerState.scrollToPage(page - 1, 0f)
}
