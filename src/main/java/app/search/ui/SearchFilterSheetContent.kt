/*
 * Shows the district picker sheet and wires its callbacks to handlers in this package. The pick is
 * held in local Compose state seeded from sheetState.selectedItem. Clearing sets the pick to null
 * and collapses the sheet; applying sends the chosen item to owner and collapses the sheet.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.cityDistrict.DistrictSheet
import app.filters.FilterSelection
import app.strings.StringResources
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

@Composable
private fun BottomSheetScope.SearchFilterSheetContent(
    sheetState: GuideSelectorState,
    filters: FilterSelection,
    viewModel: SwipeableState,
    scope: CoroutineScope,
    owner: SearchRoomsViewModel,
) {
    // Keyed on sheetState.selectedItem, so a new value from the sheet state discards the local
    // pick and reseeds it.
    val selectedState = remember(sheetState.selectedItem) { mutableStateOf(sheetState.selectedItem) }
    // Null filter items become an empty list, and the sheet's visibility follows the swipeable
    // state.
    DistrictSheet(
        title = StringResources.getString(R.string.search_district_picker_title, sheetState.titleArg),
        items = filters.items ?: emptyList(),
        selected = selectedState.value,
        visible = viewModel.isVisible,
        onClose = SheetCloseHandler(scope, viewModel),
        onSelect = RoomsSearchResultSetter(selectedState),
        onApply = FilterSheetApplyHandler(owner, scope, viewModel),
        onClear = ClearSelectionHandler(scope, selectedState, viewModel),
    )
}
