package app.searchflow.ui

import app.model.MonthEntity
import app.model.SimpleDayEntity
import app.common.result.Result2
import app.calendar.selection.RangeCalendarSelection
import java.util.Date

data class DatePickerState(
    val dateRange: RangeCalendarSelection = RangeCalendarSelection(),
    val calendarData: Result2<List<MonthEntity<SimpleDayEntity>>> = Result2.Empty,
    val showDebugInfo: Boolean = false,
) {
    // A cell position keeps the month index in its high 32 bits and the day index in its low 32 bits.
    fun getStartDate(): Date? =
        dateRange.rangeStart()?.let {
            // For example, packed 0x0000000200000005 reads month index 2 and day index 5. List.get
            // throws rather than returning null for an index past the loaded data.
            calendarData.getOrNull()
                ?.get((it.packed shr 32).toInt())
                ?.days?.get((it.packed and 0xffffffffL).toInt())
                ?.date
        }

    fun getEndDate(): Date? =
        dateRange.rangeEnd()?.let {
            calendarData.getOrNull()
                ?.get((it.packed shr 32).toInt())
                ?.days?.get((it.packed and 0xffffffffL).toInt())
                ?.date
        }
}
