/*
 * Callable that launches a new coroutine on each invocation, animating the pager back to its first
 * page, page 0.
 */
package gallery

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.launch

class ScrollToTopAction(
    private val scope: CoroutineScope,
    private val index: Int?,
    private val listState: PagerState
) : () -> Unit {

    override fun invoke() {
        scope.launch {

            listState.animateScrollToPage(0)

        }
    }
}
