package ir.cyvimex.booking

import app.ui2.SwipeableState

/**
 * Suspends until the sheet's collapse returns, so it must run inside a coroutine.
 */
suspend fun awaitUiEvent(sheetState: SwipeableState) {
    sheetState.collapse()
}
