/*
 * Shows the city filter sheet as a FilterScreens list whose choice is held locally until applied.
 * Selecting only updates the local state. Apply sends the item to setCity and collapses the sheet.
 * Clear sets both the local state and the city to null. Dismiss is handed to SheetDismissAction,
 * and a null item list is shown as empty.
 */
package ir.cyvimex.search.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.cityselect.FilterScreens
import app.filters.FilterSelection
import app.ui2.BottomSheetScope
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

@Composable
fun BottomSheetScope.FilterBottomSheetContent(fragment: SearchResultFragment, filterSelection: FilterSelection.Option, scope: CoroutineScope, viewModel: SwipeableState) {
    val filterState = fragment.searchFilterViewModel.state.collectAsState()
    val activeItem = filterState.value.activeFilter?.city
    // Keyed on the active city, so the pending choice is rebuilt from the applied city whenever
    // that city changes.
    val selected = remember(activeItem) { mutableStateOf(fragment.searchFilterViewModel.state.value.activeFilter?.city) }
    FilterScreens(
            title = stringResource(2131888097), 
            items = filterSelection.items?: emptyList(), 
            value = selected.value,
            onDismiss = SheetDismissAction(scope, viewModel),
            onSelect = SearchValueSetter(selected),
            onApply = SelectSearchItemAction(fragment, scope, viewModel),
            onClear = ClearSelectedItemAction(fragment, scope, selected, viewModel)
    )
}
