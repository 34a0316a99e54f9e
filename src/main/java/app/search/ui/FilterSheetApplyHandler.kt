/*
 * Applies a sheet pick: sends SetCityDistrict with the chosen item to the view model, then
 * launches collapse on the scope. As a result, invoke returns before the sheet finishes
 * collapsing.
 */
package app.search.ui

import app.filters.FilterItem
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.Unit

class FilterSheetApplyHandler(
    private val owner: SearchRoomsViewModel,
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) : (FilterItem) -> Unit {
    override fun invoke(selected: FilterItem) {
        owner.onEvent(SearchEvent.SetCityDistrict(selected))
        scope.launch { viewModel.collapse() }
    }
}
