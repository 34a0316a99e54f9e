package ir.cyvimex.booking

import designsystem.BottomSheetState

/**
 * Suspends until the sheet's hide call returns, so it must run inside a coroutine.
 */
suspend fun awaitUiEvent(sheetState: BottomSheetState) {
    sheetState.hide()
}
