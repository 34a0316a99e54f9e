package core.app.calendar.model

import java.util.Date

/**
 * Written (it stands nowhere): a day of the discount calendar: its number, date and index across
 * the calendar, and whether it is picked, discounted or blocked. [empty] pads a month's first week.
 */
data class CalendarDays(
    val day: Int,
    val date: Date?,
    val index: Int,
    val selected: Boolean,
    val discounted: Boolean,
    val blocked: Boolean,
) {
    companion object {
        @JvmField
        val empty = CalendarDays(0, null, -1, false, false, false)
    }
}

/** Written (it stands nowhere): a month of the calendar: its title, its first day's weekday offset and its days. */
data class CalendarMonth(val title: String, val startOffset: Int, val days: List<CalendarDays>)
