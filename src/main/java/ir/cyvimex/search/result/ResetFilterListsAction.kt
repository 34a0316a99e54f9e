/*
 * Strips the sheet's selections from the active filter. The cleared copy goes to the search view
 * model, not back into uiState. The sheet is then collapsed in a coroutine.
 */
package ir.cyvimex.search.result

import app.housing.ui.ResultFilterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import widgets.SearchSheetState

class ResetFilterListsAction(
    private val fragment: SearchResultFragment,
    private val scope: CoroutineScope,
    private val sheetState: SearchSheetState,
) : () -> Unit {
    override fun invoke() {
        val searchFilterViewModel = fragment.searchFilterViewModel
        // The filter is read from searchFilterViewModel's UI state. When it is null, setFilter is
        // skipped, but the collapse below still runs.
        searchFilterViewModel.run {
            uiState.value.activeFilter
        }?.let { filter: ResultFilterState ->
            emptyList<Nothing>().let {
                // Drops every filter chosen in the sheet.
                searchFilterViewModel.searchViewModel.setFilter(
                    filter.copy(
                        guestCount = null,
                        bedroomCount = null,
                        bedCount = null,
                        minPrice = null,
                        maxPrice = null,
                        bounds = null,
                        instantReserve = null,
                        hasDiscount = null,
                        sortType = null,
                        houseTypes = it,
                        amenities = it,
                        rules = it,
                        tags = it,
                    ),
                )
            }
        }
        // This is launched after setFilter returns, so invoke does not wait for the collapse.
        scope.launch {
            RefreshListJob(sheetState).run()
        }
    }
}
