/*
 * Suspends in sheetState.collapse, so run must be called from a coroutine.
 */
package ir.cyvimex.search.result

import app.ui2.SwipeableState as SearchSheetState

class RefreshListJob(
    private val sheetState: SearchSheetState,
) {
    suspend fun run() {
        sheetState.collapse()
    }
}
