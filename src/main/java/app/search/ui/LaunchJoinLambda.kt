/*
 * Returns a no-argument callback that, on each call, launches a coroutine in the scope that runs
 * controller.expand().
 */
package app.search.ui

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LaunchJoinLambda(
    private val scope: CoroutineScope,
    private val controller: SwipeableState
) : Function0<Unit> {
    override fun invoke() {
        // The launch returns at once, so the caller does not wait for expand to finish.
        scope.launch {
            controller.expand()
        }
    }
}
