/*
 * Scrolls the showcase content so the next step lines up with the current highlight.
 */
package ir.cyvimex.roommanagement

import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.gestures.scrollBy
import showcase.ShowcaseState
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

private class ShowcaseStepScroller(
    private val showcaseManager: ShowcaseManager,
    private val showcase: ShowcaseState,
    private val next: Rect
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val scrollState = showcaseManager.scrollState
        val diff = (showcase.bound.top - next.top).roundToInt()
        // Scrolling by the difference reaches an absolute position. For example, bound top 500,
        // next top 200 and value 100 give a scroll of 200, ending at 300.
        scrollState.scrollBy((diff - scrollState.value).toFloat())
    }
}
