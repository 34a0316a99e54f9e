/*
 * Callback that starts AwaitSearchJob in the given scope to scroll the list to its top.
 */
package ir.cyvimex.search.result

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAwaitJob(
    private val scope: CoroutineScope,
    private val pagingViewModel: LazyListState,
) : () -> Unit {
    override fun invoke() {
        // invoke returns without waiting, so the scroll happens after it.
        scope.launch {
            AwaitSearchJob(pagingViewModel).run()
        }
    }
}
