package ir.cyvimex.booking

import designsystem.OtgSheetState

/**
 * Only collapses the sheet; OpenStoreListingAction launches it after opening a store.
 */
internal suspend fun BookingDelayedRetryCoroutine(sheetState: OtgSheetState) {
    sheetState.collapse()
}
