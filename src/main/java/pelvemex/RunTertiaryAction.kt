/*
 * Suspending action that collapses the sheet. LaunchTertiaryAction runs it when the button is
 * tapped.
 */
package pelvemex

import app.ui2.SwipeableState

class RunTertiaryAction(
    val controller: SwipeableState
) {
    suspend operator fun invoke() {
        controller.collapse()
    }
}
