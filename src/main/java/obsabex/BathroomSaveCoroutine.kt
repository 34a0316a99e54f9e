/*
 * Suspends while calling expand on the given swipeable state, and does nothing else.
 */
package obsabex

import app.ui2.SwipeableState

internal suspend fun BathroomSaveCoroutine(repository: SwipeableState) {
    repository.expand()
}
