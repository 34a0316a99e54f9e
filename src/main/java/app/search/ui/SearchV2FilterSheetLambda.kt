/*
 * Shows a person-count sheet seeded with the state's selected count. The first callback wraps its
 * argument in SetPersonCountFilter, the second posts ApplyFilters, and the third collapses the
 * controller.
 */
package app.search.ui

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import search.ui.personcount.SelectPersonCountBottomSheet
import kotlinx.coroutines.launch

private class SearchV2FilterSheetLambda(
    private val scope: CoroutineScope,
    private val controller: SwipeableState,
    private val uiState: SearchState,
    private val viewModel: SearchRoomsViewModel
) {
    @Composable
    operator fun invoke() {
        SelectPersonCountBottomSheet(
            uiState.selectedPersonCount,
            {
                viewModel.onEvent(SearchEvent.SetPersonCountFilter(it))
            }, {
                viewModel.onEvent(SearchEvent.ApplyFilters)
            }, {
                // Launched from the scope rather than awaited, so the callback returns at once.
                scope.launch {
                    controller.collapse()
                }
            }
        )
    }
}
