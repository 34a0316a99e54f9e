/*
 * Renders the full-width outlined button that drops the whole city selection, empties the search
 * text, clears focus and then calls onDone.
 */
package app.cityselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.theme.ButtonWithColors

@Composable
fun ColumnScope.CityClearButton(
    selectedCities: MutableState<Set<String>>,
    searchText: MutableState<String>,
    onDone: () -> Unit,
    focusManager: FocusManager
) {
    // Unlike the confirm button, this one stays enabled when nothing is selected, and it never
    // touches the view model's filter.
    ButtonWithColors(
        onClick = ClearCitySelectionAction(selectedCities, searchText, onDone, focusManager),
        modifier = Modifier.fillMaxWidth(),
        content = OtgOutlinedButtonLabelLambda
    )
}
