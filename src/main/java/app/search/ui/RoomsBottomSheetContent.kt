/*
 * Fills a column-based bottom sheet with a city filter sheet built from the search state. It
 * passes handler objects made from the view model for the apply and clear actions, and a dismiss
 * action that collapses the swipeable sheet.
 */
package app.search.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.province.filter.CityFilterSheet
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.RoomsBottomSheetContent(uiState: SearchState, events: SearchRoomsViewModel, scope: CoroutineScope, viewModel: SwipeableState) {
    // When getOrNull gives null, the sheet gets an empty province list instead of failing.
    val cities = uiState.cities.getOrNull() ?: emptyList()
    val selectedCities = uiState.selectedCities ?: emptyList()
    val selectedProvinces = uiState.selectedProvinces ?: emptyList()
    // Keyed on events, so the same handler object is reused across recompositions until the view
    // model changes.
    val onLocationPicked = remember(events) {
        SearchLocationPickedHandler(events)
    }
    val onShowResult = remember(events) {
        SearchApplyHandler(events)
    }
    val onBack = remember(scope, viewModel) {
        {
            scope.launch {
                viewModel.collapse()
            }
            // Returning Unit instead of the Job from launch makes the lambda fit the () -> Unit
            // callback type.
            Unit
        }
    }
    CityFilterSheet(
        provinces = cities,
        selected = selectedProvinces,
        pending = selectedCities,
        applyCityFilters = onLocationPicked,
        clearCityFilters = onShowResult,
        dismiss = onBack
    )
}
