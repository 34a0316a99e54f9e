/*
 * Submits the current filter, then collapses the sheet through SearchRefreshJob.
 */
package ir.cyvimex.search.result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState as SearchSheetState

class ClearAndRefreshAction(
    private val fragment: SearchResultFragment,
    private val scope: CoroutineScope,
    private val sheetState: SearchSheetState,
) : () -> Unit {
    override fun invoke() {
        // This runs synchronously before the collapse is launched.
        fragment.searchFilterViewModel.submitFilter()
        // The collapse suspends, so it runs in scope, and invoke returns at once.
        scope.launch {
            SearchRefreshJob(sheetState).run()
        }
    }
}
