/*
 * Callable that launches a new coroutine on each invocation, animating the pager to the page fixed
 * at construction.
 */
package gallery

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.launch

class ScrollToSectionAction(
    private val scope: CoroutineScope,
    private val index: Int?,
    private val listState: PagerState
) : () -> Unit {

    override fun invoke() {

        scope.launch {

            // A null index ends the coroutine without scrolling.
            val i = index ?: return@launch

            listState.animateScrollToPage(i)
        }
    }
}
