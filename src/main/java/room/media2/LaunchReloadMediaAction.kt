/*
 * Launches a coroutine on the scope that collapses the swipeable state, and invoke returns
 * immediately.
 */
package room.media2

import kotlinx.coroutines.launch

class LaunchReloadMediaAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val viewModel: app.ui2.SwipeableState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { viewModel.collapse() }
    }
}
