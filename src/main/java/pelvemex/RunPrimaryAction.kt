/*
 * Suspending action that expands the swipeable sheet, so it must be called from a coroutine.
 */
package pelvemex

import app.ui2.SwipeableState

class RunPrimaryAction(val controller: SwipeableState
) {
    suspend operator fun invoke() {
        controller.expand()
    }
}
