/*
 * Suspending block for launch that collapses the given swipeable tab and suspends until collapse
 * returns.
 */
package ir.cyvimex.roommanagement

import kotlinx.coroutines.CoroutineScope
import app.ui2.SwipeableState

class DelayedRefreshCoroutine(
    private val tab: SwipeableState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tab.collapse()
    }
}
