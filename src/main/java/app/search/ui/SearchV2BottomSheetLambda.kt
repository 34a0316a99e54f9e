/*
 * Shows a calendar bottom sheet from the stored search state's calendar data and date range, plus
 * the visibility flag. Its callbacks go to the view model or collapse the swipeable controller.
 */
package app.search.ui

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import app.datepicker2.CalendarBottomSheet
import kotlinx.coroutines.launch

private class SearchV2BottomSheetLambda(
    private val uiState: SearchState,
    private val isVisible: Boolean,
    private val viewModel: SearchRoomsViewModel,
    private val scope: CoroutineScope,
    private val controller: SwipeableState
) {
    @Composable
    operator fun invoke() {
        CalendarBottomSheet(
            uiState.calendarData, uiState.dateRange, isVisible,
            SelectedTagHandler(viewModel),
            EmptyAction, {
                // The third callback sends CollapseDistricts to the view model.
                viewModel.onEvent(SearchEvent.CollapseDistricts)
            }, {
                // The collapse runs in a coroutine launched from the scope, so this callback
                // returns without waiting.
                scope.launch {
                    controller.collapse()
                }
            })
    }
}
