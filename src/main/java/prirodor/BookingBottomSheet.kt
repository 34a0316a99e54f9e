package prirodor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.datepicker.NightlyCalendarSection
import app.sheet.BottomSheetScope
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All values shown come from stateFlow, so reading them here recomposes the sheet whenever the
 * state's value is replaced.
 */
class BookingBottomSheet(
    private val state: PriroDorViewModel,
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
    private val stateFlow: MutableState<PriroDorState>
) {

    @Composable
    operator fun invoke(bottomSheet: BottomSheetScope) {
        // Throws unless calendarData holds a loaded result with non-null data, so compose this
        // only after the calendar has loaded.
        NightlyCalendarSection(
            modifier = Modifier.padding(horizontal = 16.dp),
            loading = false,
            error = false,
            firstDayOfWeekIndex = stateFlow.value.calendarData.asOk()?.data!!,
            dateSelection = stateFlow.value.dateSelection,
            onIdSelectClick = IdSelectHandler(state),
            onToggleFlexibleDatesClick = ToggleClickHandler(state),
            onReloadClick = ReloadClickHandler(state),
            onCancel = {
                scope.launch {
                    // Cancelling expands the sheet, launched in scope rather than run inside the
                    // callback.
                    viewModel.expand()
                }
            },
        )
    }
}
