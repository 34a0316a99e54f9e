/*
 * Starts a collapse of the swipeable state in a new coroutine on the scope, and invoke does not
 * suspend.
 */
package room.media2

import kotlinx.coroutines.launch

class LaunchUploadMediaAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val viewModel: app.ui2.SwipeableState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { viewModel.collapse() }
    }
}
