/*
 * Click handler that launches a coroutine in the given scope to expand the sheet state, so
 * non-suspending callers can trigger it.
 */
package evrolor

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollLaunchAction(
    private val scope: CoroutineScope,
    private val lazyListState: SwipeableState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            LazyListScrollEffect(lazyListState).run()
        }
    }
}
