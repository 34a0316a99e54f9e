/*
 * Each call launches a coroutine in scope to collapse viewModel and returns without waiting for
 * it.
 */
package app.bradador.ui

import kotlinx.coroutines.CoroutineScope
import app.ui2.SwipeableState
import kotlinx.coroutines.launch

class RoomPriceLaunchLambda(
    val scope: CoroutineScope,
    val viewModel: SwipeableState
): Function0<Unit> {
    override fun invoke() {
        scope.launch { viewModel.collapse() }
    }
}
