/*
 * A suspending effect that expands the given swipeable state and ignores the coroutine scope it
 * receives.
 */
package pelvemex

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

internal class ScrollEffect(private val channel: SwipeableState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        channel.expand()
    }
}
