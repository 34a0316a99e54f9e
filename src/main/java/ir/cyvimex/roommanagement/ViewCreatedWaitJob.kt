/*
 * Suspending job that collapses the bottom sheet when invoked.
 */
package ir.cyvimex.roommanagement

import app.ui2.SwipeableState

internal class ViewCreatedWaitJob(private val sheetState: SwipeableState) {

    suspend operator fun invoke() {
        sheetState.collapse()
    }
}
