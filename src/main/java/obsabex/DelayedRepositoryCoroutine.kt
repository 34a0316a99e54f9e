/*
 * Suspends while calling expand on the given swipeable state, with no other step.
 */
package obsabex

import app.ui2.SwipeableState

internal suspend fun DelayedRepositoryCoroutine(repository: SwipeableState) {
    repository.expand()
}
