/*
 * Click handler that starts a coroutine in the given scope to expand the swipeable state,
 * returning before the expansion finishes.
 */
package roomname

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchDelayAction(
    private val scope: CoroutineScope,
    private val controller: SwipeableState,
) : Function0<Unit> {
    override fun invoke() {
        this.scope.launch { controller.expand() }
    }
}
