package ir.cyvimex.booking

import designsystem.OtgSheetState

/**
 * Suspending, so callers launch it from a coroutine scope rather than calling directly.
 */
internal suspend fun BookingDelayedSubmitCoroutine(sheetState: OtgSheetState) {
    sheetState.collapse()
}
