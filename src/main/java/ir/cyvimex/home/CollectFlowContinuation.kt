/*
 * Suspending launch body that expands the captured SwipeableState, finishing when expand returns.
 */
package ir.cyvimex.home

import kotlinx.coroutines.CoroutineScope
import app.ui2.SwipeableState

class CollectFlowContinuation(
    private val state: SwipeableState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.expand()
    }
}
