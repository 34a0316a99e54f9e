/*
 * Renders the filter bar at the top of a lazy list from the search state, followed by an 8 dp gap.
 * Toggle clicks go to a handler made from the view model. Single-select clicks expand the
 * swipeable sheet in the given scope. Removing the district sends SetCityDistrict(null) to the
 * view model.
 */
package app.search.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.FilterBar
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyItemScope.RoomsListItemsContent(uiState: SearchState, events: SearchRoomsViewModel, scope: CoroutineScope, viewModel: SwipeableState) {
    FilterBar(
        filters = uiState.quickFilters,
        selectedQuickFilters = uiState.selectedQuickFilters,
        selectedFilter = uiState.selectedCityDistrict,
        onToggleFilterButtonClick = remember(events) {
            SearchSelectedItemHandler(events)
        },
        onSingleSelectFilterButtonClick = remember<(app.filters.QuickFilters) -> Unit>(scope, viewModel) {
            {
                // The expand call is launched on the given scope, so the click callback returns at
                // once.
                scope.launch {
                    viewModel.expand()
                }
                Unit
            }
        },
        onRemoveSelectedCityDistrict = remember(events) {
            { events.onEvent(SearchEvent.SetCityDistrict(null)) }
        },
        name = uiState.pageTitle
    )
    // Keeps an 8 dp gap between the filter bar and the list items below it.
    Spacer(Modifier.height(8.dp))
}
