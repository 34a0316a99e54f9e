package ir.cyvimex.booking

import designsystem.BottomSheetState

/**
 * Suspends until the sheet's hide call returns; the caller must be a coroutine.
 */
suspend fun awaitRetry(sheetState: BottomSheetState) {
    sheetState.hide()
}
