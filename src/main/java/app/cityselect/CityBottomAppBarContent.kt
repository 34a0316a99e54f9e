/*
 * Builds the confirm and clear buttons of the city picker's bottom bar. Both buttons share the
 * same selection and search-text state. Pressing either one empties the search text, clears focus
 * and then calls onDone.
 */
package app.cityselect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.ui2.PairAction
import search.result.SearchResultViewModel

@Composable
fun RowScope.CityBottomAppBarContent(
    viewModel: SearchResultViewModel,
    selectedCities: MutableState<Set<String>>,
    searchText: MutableState<String>,
    onDone: () -> Unit,
    focusManager: FocusManager
) {
    // The confirm button comes first in the pair, and only that button writes the selection into
    // the view model.
    PairAction(
        { CityBottomButton(viewModel, selectedCities, searchText, onDone, focusManager) },
        { CityClearButton(selectedCities, searchText, onDone, focusManager) }
    )
}
