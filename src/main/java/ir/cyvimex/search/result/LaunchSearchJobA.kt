/*
 * Callback that, each time it is invoked, launches resetFilterCoroutine on the stored swipeable
 * state in the given scope; invoke returns without waiting for that coroutine.
 */
package ir.cyvimex.search.result

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSearchJobA(
    private val resultsLauncherScope: CoroutineScope,
    private val resultsLauncherSwipeableState: SwipeableState,
) : () -> Unit {
    override fun invoke() {
        resultsLauncherScope.launch { resetFilterCoroutine(resultsLauncherSwipeableState) }
    }
}
