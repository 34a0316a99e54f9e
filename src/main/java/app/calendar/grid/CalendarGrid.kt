package app.calendar.grid

import app.calendar.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.common.result.ValueSpec
import app.model.MonthEntity
import java.util.Date

// Written from the search date step's calendar (app/calendar/ui/CalendarKt), which names these.

/** The cell of [date]'s day among [months] (compared by calendar day), or null when none holds it. */
private fun cellOf(date: Date, months: List<MonthEntity<*>>): CellPosition? {
    val day = java.sql.Date(date.time).toString()
    months.forEachIndexed { monthIndex, month ->
        month.days.forEachIndexed { dayIndex, entity ->
            if (java.sql.Date(entity.date.time).toString() == day) return CellPosition(CellPosition.pack(monthIndex, dayIndex))
        }
    }
    return null
}

/** Today's cell among [months]; before the first month's first day when today is not among them. */
fun findTodayPosition(months: List<MonthEntity<*>>): CellPosition =
    cellOf(Date(), months) ?: CellPosition(-1L)

/** The selection of [range]'s first and last day, or null when either is not among [months]. */
fun selectionFromRange(range: ValueSpec.Range<Date>, months: List<MonthEntity<*>>): RangeCalendarSelection? {
    val start = cellOf(range.start, months) ?: return null
    val end = cellOf(range.end, months) ?: return null
    return RangeCalendarSelection(sortedSetOf(start, end))
}
