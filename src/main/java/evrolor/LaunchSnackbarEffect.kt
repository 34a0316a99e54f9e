/*
 * Callback that starts a coroutine in the given scope to expand the swipeable state and returns at
 * once.
 */
package evrolor

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSnackbarEffect(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { viewModel.expand() }
    }
}
