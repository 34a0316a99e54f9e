/*
 * Wraps a sheet collapse as a plain () -> Unit so it can be passed where a click callback is
 * expected.
 */
package app.search.ui

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoomsListRetryClick(private val scope: CoroutineScope, private val viewModel: SwipeableState) : Function0<Unit> {
    override fun invoke() {
        // Returns at once; the collapse runs later on the given scope.
        scope.launch { viewModel.collapse() }
    }
}
