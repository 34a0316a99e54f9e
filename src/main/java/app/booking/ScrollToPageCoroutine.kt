package app.booking

import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls the pager to the first page.
 */
suspend fun ScrollToPageCoroutine(
    pagerState: PagerState
) {
    // Jumps without animation; offset 0f aligns the page start exactly.
    pagerState.scrollToPage(0, 0f)
}
