/*
 * Collapses the given SwipeableState from a coroutine.
 */
package obsabex

import app.ui2.SwipeableState

suspend fun BathroomScreenEffect(state: SwipeableState) {
    state.collapse()
}
