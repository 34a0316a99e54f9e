/*
 * Launches the fling in the given scope and returns at once, without waiting for it to finish.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun FlingSwipeCoroutine(
    scope: CoroutineScope,
    velocity: Float,
    state: SwipeableState,
) {
    scope.launch {
        state.fling(velocity)
    }
}
