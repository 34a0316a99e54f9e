/*
 * Apply handler that passes the chosen item to the fragment's setCity, then launches
 * SearchDispatchCoroutine to collapse the sheet state.
 */
package ir.cyvimex.search.result

import app.filters.FilterItem
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelectSearchItemAction(private val fragment: SearchResultFragment, private val scope: CoroutineScope, private val viewModel: SwipeableState) : Function1<FilterItem, Unit> {
    override fun invoke(it: FilterItem) {
        fragment.searchState.setCity(it)
        scope.launch { SearchDispatchCoroutine(viewModel) }
    }
}
