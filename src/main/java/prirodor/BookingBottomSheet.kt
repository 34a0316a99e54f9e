/*
 * Renders a booking calendar section from the current BookingPreviewState. Its day-select,
 * nightly-status toggle and clear-selection actions go to handler objects built around the preview
 * view model. The calendar-guide action launches a coroutine in the given scope that expands the
 * swipeable sheet state. Because invoke reads stateFlow.value during composition, the section
 * recomposes whenever that state changes.
 */
package prirodor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.datepicker.NightlyCalendarSection
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookingBottomSheet(
    private val state: BookingPreviewViewModel,
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
    private val stateFlow: State<BookingPreviewState>
) {

    @Composable
    operator fun invoke() {
        NightlyCalendarSection(
            modifier = Modifier.padding(horizontal = 16.dp),
            isDayPriceVisible = false,
            isNightlyStatusVisible = false,
            days = stateFlow.value.calendarData.asOk()?.data!!,
            dateSelection = stateFlow.value.dateSelection,
            onDaySelect = IdSelectHandler(state),
            onToggleNightlyStatus = ToggleClickHandler(state),
            onClearDateSelection = ReloadClickHandler(state),
            onShowCalendarGuideClicked = {
                scope.launch {
                    viewModel.expand()
                }
            },
        )
    }
}
