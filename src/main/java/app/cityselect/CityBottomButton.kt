/*
 * Renders the full-width confirm button of the city picker, which submits the current selection as
 * the view model's city filter.
 */
package app.cityselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.theme.ButtonWithShape
import search.result.SearchResultViewModel

@Composable
fun ColumnScope.CityBottomButton(
    viewModel: SearchResultViewModel,
    selectedCities: MutableState<Set<String>>,
    searchText: MutableState<String>,
    onDone: () -> Unit,
    focusManager: FocusManager
) {
    // The button is disabled while no city is selected, so this button never submits an empty set.
    // The click lambda reads selectedCities when it is clicked, not when it is built, so it always
    // submits the latest selection.
    ButtonWithShape(
        onClick = CitySelectionConfirmAction(
            viewModel,
            selectedCities,
            searchText,
            onDone,
            focusManager
        ),
        modifier = Modifier.fillMaxWidth(),
        enabled = selectedCities.value.isNotEmpty(),
        content = OtgNormalButtonLabelLambda
    )
}
