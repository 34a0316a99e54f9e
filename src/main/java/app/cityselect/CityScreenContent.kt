/*
 * Wraps the confirm and clear button pair in the app's bottom app bar, passing the selection,
 * search text, focus manager and onDone through unchanged.
 */
package app.cityselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.ui2.OtgBottomAppBar
import search.result.SearchResultViewModel

@Composable
fun CityScreenContent(
    viewModel: SearchResultViewModel,
    selectedCities: MutableState<Set<String>>,
    searchText: MutableState<String>,
    onDone: () -> Unit,
    focusManager: FocusManager
) {
    OtgBottomAppBar(
        content = { CityBottomAppBarContent(viewModel, selectedCities, searchText, onDone, focusManager) }
    )
}
