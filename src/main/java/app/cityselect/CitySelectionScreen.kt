/*
 * Draws the city selection panel only when the provinces result yields data; otherwise nothing is
 * composed. The panel stacks an animated expandable section, driven by isVisible, above the bottom
 * bar. The bottom bar's buttons confirm or clear the shared selection and search text.
 */
package app.cityselect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import search.result.RawSearchModel
import search.result.SearchResultViewModel

@Composable
fun CitySelectionScreen(
    uiState: State<RawSearchModel>,
    isVisible: MutableState<Boolean>,
    viewModel: SearchResultViewModel,
    selectedCities: MutableState<Set<String>>,
    focusManager: FocusManager,
    onDone: () -> Unit,
    searchText: MutableState<String>
) {
    val data = uiState.value
    // When asOk() gives null, the comparison with true is false, so the panel is skipped and no
    // composition takes place.
    if (data.provinces.asOk()?.hasData() == true) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The expanded section animates in and out as isVisible changes, and it receives that
            // same MutableState.
            androidx.compose.animation.AnimatedVisibility(visible = isVisible.value) { ExpandedVisibilityContent(isVisible) }
            // Only the bottom bar is forced into right-to-left layout; the expanded section above
            // it keeps the ambient direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                CityScreenContent(viewModel, selectedCities, searchText, onDone, focusManager)
            }
        }
    }
}
