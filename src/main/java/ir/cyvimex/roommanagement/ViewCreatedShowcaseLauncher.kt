/*
 * Click callback that launches a coroutine in the given scope to run ViewCreatedWaitJob, which
 * collapses the bottom sheet.
 */
package ir.cyvimex.roommanagement

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ViewCreatedShowcaseLauncher(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ViewCreatedWaitJob(sheetState)()
        }
    }
}
