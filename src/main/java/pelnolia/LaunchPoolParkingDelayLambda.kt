/*
 * Starts a coroutine in the given scope that expands the swipeable state, and returns without
 * waiting for it.
 */
package pelnolia

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPoolParkingDelayLambda(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            viewModel.expand()
        }
    }
}
