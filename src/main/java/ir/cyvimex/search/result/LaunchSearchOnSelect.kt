/*
 * Callback taking a QuickFilters that ignores its argument and launches searchJobCoroutineF in the
 * given scope, which calls expand() on the stored swipeable state, without waiting for it.
 */
package ir.cyvimex.search.result

import app.filters.QuickFilters
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSearchOnSelect(
    private val resultsLauncherScope: CoroutineScope,
    private val resultsLauncherSwipeableState: SwipeableState,
) : (QuickFilters) -> Unit {
    override fun invoke(it: QuickFilters) {
        resultsLauncherScope.launch { searchJobCoroutineF(resultsLauncherSwipeableState) }
    }
}
