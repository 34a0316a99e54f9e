/*
 * Launches a coroutine on the scope that expands the swipeable state, without waiting for it to
 * finish.
 */
package room.media2

import kotlinx.coroutines.launch

class LaunchUploadJobAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val viewModel: app.ui2.SwipeableState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { viewModel.expand() }
    }
}
