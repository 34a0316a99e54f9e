/*
 * Clears the sheet's pending selection and the fragment's city, then collapses the SwipeableState
 * in a launched coroutine.
 */
package ir.cyvimex.search.result

import androidx.compose.runtime.MutableState
import app.filters.FilterItem
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ClearSelectedItemAction(private val fragment: SearchResultFragment, private val scope: CoroutineScope, private val searchState: MutableState<FilterItem?>, private val viewModel: SwipeableState) : Function0<Unit> {
    override fun invoke() {
        searchState.value = null
        // Reads back the value just set, so setCity always receives null here.
        fragment.searchState.setCity(searchState.value)
        scope.launch { ClearSelectionCoroutine(viewModel) }
    }
}
