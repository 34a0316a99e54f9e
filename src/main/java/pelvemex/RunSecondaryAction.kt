/*
 * Suspending action that collapses the swipeable sheet. LocationResultCallback runs it after every
 * picker result.
 */
package pelvemex

import app.ui2.SwipeableState

class RunSecondaryAction(
    val controller: SwipeableState
) {
    suspend operator fun invoke() {
        controller.collapse()
    }
}
