package app.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.deeplink.BookingCheckArgs
import app.model.DayPriceEntity
import app.model.MonthEntity
import app.network.UserInfoProvider
import app.picker.BookingCheckState
import app.repository.BookingRepositoryAdapter
import java.util.Calendar
import javax.inject.Provider
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import model.NightlySelectionEntity

/**
 * The guest's booking check for one room (args): loads the room's calendar with each day's price
 * for the next months and keeps the chosen dates and persons in checkState. The calendar, the
 * summary and the booking-check screen share it.
 */
class Session(
    private val repository: BookingRepositoryAdapter,
    private val userInfo: UserInfoProvider,
    val args: BookingCheckArgs,
) : ViewModel() {

    fun interface Factory {
        fun create(args: BookingCheckArgs): Session
    }

    // Dates given in the args are selected once the calendar has loaded; without them, a nightly
    // request asks the calendar to pick tonight's dates.
    // The summary step writes the chosen persons and its validation into it.
    val state = MutableStateFlow(
        BookingCheckState(
            calendarData = Result2.Loading(),
            selection = RangeCalendarSelection(),
            personCount = args.selectedPersonCount ?: 1,
            extraPersonCount = 0,
            supportContactNumber = null,
            pendingNightlySelection = if (args.nightlyStatus == true && args.selectedCheckIn == null)
                ConsumableEvent(NightlySelectionEntity()) else null,
            invoicePreview = Result2.Empty,
            navigateToBookingFlow = null,
        )
    )
    val checkState: StateFlow<BookingCheckState> = state.asStateFlow()

    /** Whether the guest is signed in, which a booking needs (the summary's validation asks). */
    val check = Provider { userInfo.hasAccessToken() }

    init {
        loadCalendar()
        viewModelScope.launch {
            val phone = userInfo.getAppSettings().first().callCenterPhoneNumber
            state.value = state.value.copy(supportContactNumber = phone)
        }
    }

    /** Loads the room's priced calendar from today for MONTHS_AHEAD months. */
    fun loadCalendar() {
        state.value = state.value.copy(calendarData = Result2.Loading())
        viewModelScope.launch {
            val start = Calendar.getInstance()
            val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, MONTHS_AHEAD) }
            when (val result = repository.getRoomCalendar(args.roomId, start.time, end.time)) {
                is Result.Success -> {
                    val months = result.value
                    val selection = if (state.value.selection.rangeStart() == null) selectionOf(months) else state.value.selection
                    state.value = state.value.copy(calendarData = Result2.Ok(months), selection = selection)
                }
                is Result.Failure -> state.value = state.value.copy(calendarData = Result2.Error(result.error))
            }
        }
    }

    // The args' check-in and check-out days, where both stand in the calendar.
    private fun selectionOf(months: List<MonthEntity<DayPriceEntity>>): RangeCalendarSelection {
        val checkIn = args.selectedCheckIn?.let { positionOf(months, it) }
        val checkOut = args.selectedCheckOut?.let { positionOf(months, it) }
        if (checkIn == null || checkOut == null) return RangeCalendarSelection()
        return RangeCalendarSelection().toggle(checkIn).toggle(checkOut)
    }

    private fun positionOf(months: List<MonthEntity<DayPriceEntity>>, date: Date): Long? {
        val wanted = Calendar.getInstance().apply { time = date }
        val day = Calendar.getInstance()
        months.forEachIndexed { monthIndex, month ->
            month.days.forEachIndexed { dayIndex, entity ->
                day.time = entity.date
                if (day.get(Calendar.YEAR) == wanted.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == wanted.get(Calendar.DAY_OF_YEAR)) {
                    return CellPosition.pack(monthIndex, dayIndex)
                }
            }
        }
        return null
    }

    companion object {
        const val MONTHS_AHEAD = 6
    }
}
