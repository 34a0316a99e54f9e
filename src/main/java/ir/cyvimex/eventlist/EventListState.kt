package ir.cyvimex.eventlist

import androidx.annotation.ColorInt
import calendar.MonthDayIndices

/**
 * Written (it stands nowhere): what the hosting calendar's week strip (WeekDaysController) draws:
 * its months, each day with its number and colours, and the selected day.
 */
data class EventListState(
    val months: List<Month>?,
    val selectedDay: MonthDayIndices?,
) {
    /** A month whose first day falls [weekOffset] days after the week's first day. */
    data class Month(val weekOffset: Int, val days: List<Day>)

    /** A day: its number ([title]) and the colours it is drawn in. */
    data class Day(val title: Long, val style: Style)

    data class Style(@ColorInt val textColor: Int, @ColorInt val backgroundColor: Int)
}
