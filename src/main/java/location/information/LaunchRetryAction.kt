/*
 * Starts a coroutine on the given scope that collapses the swipeable state, returning without
 * waiting for it.
 */
package location.information

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

class LaunchRetryAction(private val scope: CoroutineScope, private val viewModel: SwipeableState) : () -> Unit {
    override fun invoke() {
        scope.launch { LocationRetryCoroutine(viewModel) }
    }
}
