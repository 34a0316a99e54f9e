/*
 * Callback that launches a coroutine in the given scope to expand the swipeable state, returning
 * without waiting for it.
 */
package torvidex

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchRefreshAction(
    private val scope: CoroutineScope,
    private val controller: SwipeableState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            controller.expand()
        }
    }
}
