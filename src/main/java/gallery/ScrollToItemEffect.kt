/*
 * Animates the pager to the given page, suspending until the animation ends.
 */
package gallery

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToItemEffect(listState: PagerState, index: Int) {
    listState.animateScrollToPage(index)
}
