/*
 * A no-argument callback that, when invoked, launches a coroutine in the given scope to expand the
 * SwipeableState.
 */
package ir.cyvimex.search.result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

internal class ApplyFilterLauncher(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            viewModel.expand()
        }
    }
}
