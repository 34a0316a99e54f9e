/*
 * Builds the clear handler. It empties the selection and search text, clears focus without forcing
 * it, and then calls onDone. The view model's filter is left unchanged.
 */
package app.cityselect

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

fun ClearCitySelectionAction(
    selectedCities: MutableState<Set<String>>,
    searchText: MutableState<String>,
    onDone: () -> Unit,
    focusManager: FocusManager
): () -> Unit = {
    selectedCities.value = emptySet()
    searchText.value = ""
    focusManager.clearFocus(false)
    onDone()
}
