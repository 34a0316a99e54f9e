/*
 * No-argument callback that launches a coroutine in the given scope to expand the SwipeableState.
 */
package ir.cyvimex.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

class LaunchCollectLambda(
    private val scope: CoroutineScope,
    private val state: SwipeableState,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = CollectFlowContinuation(state))
    }
}
