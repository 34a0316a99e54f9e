/*
 * Suspending helper whose only work is collapsing the given sheet state.
 */
package ir.cyvimex.booking

import app.ui2.SwipeableState

internal suspend fun BookingDelayedSubmitCoroutine(sheetState: SwipeableState) {
    sheetState.collapse()
}
