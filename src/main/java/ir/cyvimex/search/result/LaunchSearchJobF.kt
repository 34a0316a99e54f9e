/*
 * Callback that launches searchJobCoroutineE in the given scope, which calls collapse() on the
 * stored swipeable state; invoke returns before that suspend call finishes.
 */
package ir.cyvimex.search.result

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSearchJobF(
    private val resultsLauncherScope: CoroutineScope,
    private val resultsLauncherSwipeableState: SwipeableState,
) : () -> Unit {
    override fun invoke() {
        resultsLauncherScope.launch { searchJobCoroutineE(resultsLauncherSwipeableState) }
    }
}
