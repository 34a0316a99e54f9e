/*
 * Coroutine body that collapses the given sheet state; its scope argument is unused.
 */
package app.peldadex

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

class RoomAreaCollectorLambda(private val viewModel: SwipeableState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.collapse()
    }
}
