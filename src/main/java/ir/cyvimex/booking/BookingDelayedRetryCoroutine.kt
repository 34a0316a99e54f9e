/*
 * Suspends while the sheet collapses; OpenStoreListingAction runs it after opening a store
 * listing.
 */
package ir.cyvimex.booking

import app.ui2.SwipeableState

internal suspend fun BookingDelayedRetryCoroutine(sheetState: SwipeableState) {
    sheetState.collapse()
}
