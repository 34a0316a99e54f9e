/*
 * Click handler that starts expanding the bottom sheet in a coroutine launched on the given scope,
 * so the click returns without waiting.
 */
package renmevex

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchNextStepOnClick(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState,
) : () -> Unit {

    override fun invoke() {
        scope.launch { sheetState.expand() }
    }

}
