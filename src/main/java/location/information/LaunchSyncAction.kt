/*
 * Starts a coroutine on the given scope that expands the swipeable state, returning before the
 * expansion finishes.
 */
package location.information

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

class LaunchSyncAction(private val scope: CoroutineScope, private val viewModel: SwipeableState) : () -> Unit {
    override fun invoke() {
        scope.launch { LocationSyncCoroutine(viewModel) }
    }
}
