/*
 * Collapses the given swipeable sheet; it must be called from a coroutine.
 */
package telvivio

import app.ui2.SwipeableState

internal suspend fun AmenitiesStepEffect(
    swipeState: SwipeableState
) {
    swipeState.collapse()
}
