/*
 * Suspending step that collapses the sheet after BookingEventAction selects a gateway.
 */
package ir.cyvimex.booking

import app.ui2.SwipeableState

internal suspend fun BookingNavigateCoroutine(sheetState: SwipeableState) {
    sheetState.collapse()
}
