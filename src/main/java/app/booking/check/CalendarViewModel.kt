/*
 * Keeps the calendar screen state in a StateFlow, seeds it from the session's arguments and then
 * keeps it in step with the session's check state. The init block builds the first model with
 * empty calendar data. It then copies each emission's calendar data and selection into the state.
 * Once data is Ok, it consumes a pending nightly selection by calling autoSelectDates(true).
 * autoSelectDates picks one of two default check-in cells by the time of day and replaces the
 * selection with it.
 */
package app.booking.check

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.cell.BookingValidator
import app.calendar.selection.RangeCalendarSelection
import app.common.result.Result2
import app.common.result.TimeOfDay
import app.datepicker.isDayClickable
import app.session.Session
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CalendarViewModel(
    private val checkViewModel: Session
) : ViewModel() {

    /**
     * Only this class writes the state; outside code sees it read-only through uiState.
     */
    private val state: MutableStateFlow<CalendarStateModel>
    val uiState: StateFlow<CalendarStateModel>

    init {
        // Each time falls back to NOON when the args leave it out.
        val checkInTime = checkViewModel.args.checkInTime ?: TimeOfDay.NOON
        val checkOutTime = checkViewModel.args.checkOutTime ?: TimeOfDay.NOON
        // Nightly mode depends only on whether nightlyStatus is present, not on its value.
        val isNightly = checkViewModel.args.nightlyStatus != null
        state = MutableStateFlow(
            CalendarStateModel(
                calendarData = Result2.Empty,
                selection = RangeCalendarSelection(),
                checkInTime = checkInTime,
                checkOutTime = checkOutTime,
                isFullTimeReception = checkViewModel.args.fullTimeReception,
                candidatePrice = checkViewModel.args.candidatePrice,
                candidateDiscountedPrice = checkViewModel.args.candidateDiscounterPrice,
                isNightly = isNightly,
                error = null,
                showDebugInfo = false
            )
        )
        uiState = state.asStateFlow()
        // Each emission overwrites only calendarData and selection, so the times, prices, flags
        // and error set here survive.
        val flow = checkViewModel.checkState.onEach { cs ->
            state.value = state.value.copy(calendarData = cs.calendarData, selection = cs.selection)
            if (cs.calendarData is Result2.Ok) {
                // The pending event is consumed only once data is Ok, because autoSelectDates
                // returns early with no loaded data and the event would be spent for nothing.
                cs.pendingNightlySelection?.consumeWith {
                    autoSelectDates(true)
                }
            }
        }
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        flow.launchIn(viewModelScope)
    }

    fun autoSelectDates(isNightly: Boolean) {
        // Leaves the state untouched while the calendar data gives no Ok payload.
        val data = uiState.value.calendarData.asOk()?.data ?: return
        // defaultCheckInCells returns two cells: ai is tried from noon on and li before noon.
        val (ai, li) = BookingValidator.defaultCheckInCells(data)
        val iVal = ai
        val aVal = li
        // At 11:40, hr.compareTo(12) is -1, so timNow is -1. At 12:00 the hour compare is 0, and
        // the minute compare gives 0. At 12:05 it gives 1, and at 13:00 the hour compare gives 1.
        val now = Calendar.getInstance()
        val hr = now.get(Calendar.HOUR_OF_DAY)
        val min = now.get(Calendar.MINUTE)
        // Negative before 12:00, zero or positive from 12:00 on.
        val timNow = hr.compareTo(12).takeUnless { n -> n == 0 } ?: min.compareTo(0)

        val value = state.value
        val xv = value.selection
        val nuxv = if (isNightly) {
            // Each candidate is used only if isDayClickable accepts its day against the current
            // selection. If neither is accepted, the selection is kept as it is.
            if (timNow < 0 && isDayClickable(data[li.monthIndex].days[li.dayIndex], xv, null, aVal, true)) {
                // Starts from an empty selection, so the chosen cell becomes the only selected
                // date.
                xv.cleared()
                    .toggle(aVal.packed)
            } else if (timNow >= 0 && isDayClickable(
                    data[ai.monthIndex].days[ai.dayIndex],
                    xv,
                    null,
                    iVal,
                    true
                )
            ) {
                xv.cleared()
                    .toggle(iVal.packed)
            } else xv
        } else {
            // Outside nightly mode the selection is just emptied.
            xv.cleared()
        }
        // The copy is built from the snapshot read above, so every field except selection keeps
        // that snapshot's values.
        state.value = value.copy(selection = nuxv)
    }
}
