/*
 * Callback that launches searchJobCoroutineG with the sheet state in the given scope.
 */
package ir.cyvimex.search.result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState as SearchSheetState

class LaunchSearchJob(
    private val scope: CoroutineScope,
    private val sheetState: SearchSheetState,
) : () -> Unit {
    override fun invoke() {
        // invoke returns immediately and does not wait for the coroutine to finish.
        scope.launch {
            searchJobCoroutineG(sheetState)
        }
    }
}
