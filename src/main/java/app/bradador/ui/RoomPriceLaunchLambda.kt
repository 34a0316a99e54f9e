package app.bradador.ui

import Bg.c_2
import app.ui2.SwipeableState
import kotlinx.coroutines.launch

class RoomPriceLaunchLambda(
    val scope: c_2,
    val viewModel: SwipeableState
): Function0<Unit> {
    override fun invoke() {
        // collapse runs inside a launched coroutine, so invoke returns without waiting for it.
        scope.launch { viewModel.collapse() }
    }
}
