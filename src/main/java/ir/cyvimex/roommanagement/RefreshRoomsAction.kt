/*
 * Callback that launches DelayedRefreshCoroutine in the given scope, so a plain click can start
 * the suspending collapse.
 */
package ir.cyvimex.roommanagement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

class RefreshRoomsAction(
    private val scope: CoroutineScope,
    private val tab: SwipeableState
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = DelayedRefreshCoroutine(tab))
    }
}
