/*
 * Draws the sort chip header with the current sort label. Reading snackbarState.value here makes
 * the chip recompose whenever that boolean changes.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.map.SortChip

@Composable
fun LazyItemScope.StickyHeaderContent(
    state: SearchState, onDismiss: () -> Unit, snackbarState: State<Boolean>
) {
    SortChip(state.sortType.label, snackbarState.value, onDismiss)
}
