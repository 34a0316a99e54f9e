/*
 * Clears the local selection, then launches a collapse of the swipeable sheet on the given scope.
 * The null is written before the collapse starts.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import app.filters.FilterItem
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearSelectionHandler(
    private val scope: CoroutineScope,
    private val selectedState: MutableState<FilterItem?>,
    private val viewModel: SwipeableState,
) : () -> Unit {
    override fun invoke() {
        selectedState.value = null
        scope.launch { DelayedActionCoroutine(viewModel) }
    }
}
