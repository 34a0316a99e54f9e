/*
 * Builds the confirm handler. It copies the view model's current filter with cities replaced by
 * the selection and submits it. It then empties the search text, clears focus and calls onDone.
 */
package app.cityselect

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import search.result.SearchResultViewModel

fun CitySelectionConfirmAction(
    viewModel: SearchResultViewModel,
    selectedCities: MutableState<Set<String>>,
    searchText: MutableState<String>,
    onDone: () -> Unit,
    focusManager: FocusManager
): () -> Unit = {
    viewModel.submitNewFilter(
        viewModel.filterStateView.value.copy(
            cities = selectedCities.value
        )
    )
    searchText.value = ""
    focusManager.clearFocus(false)
    onDone()
}
