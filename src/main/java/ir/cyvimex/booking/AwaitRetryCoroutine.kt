package ir.cyvimex.booking

import app.ui2.SwipeableState

/**
 * Suspends until the sheet's collapse returns; the caller must be a coroutine.
 */
suspend fun awaitRetry(sheetState: SwipeableState) {
    sheetState.collapse()
}
