package app.calendar.cell

import app.calendar.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.common.result.ValueSpec
import app.model.DayEntity
import app.model.MonthEntity
import java.util.Calendar
import java.util.Date

object BookingValidator {

    /**
     * The cells a nightly booking may start on: today's cell and the next day's (which may be the
     * first day of the next month); CalendarViewModel.autoSelectDates takes the next day before
     * noon and today from noon on. Today falls back to the first cell when the calendar does not
     * hold it, and the next day stays on the last cell.
     */
    fun defaultCheckInCells(data: List<MonthEntity<*>>): Pair<CellPosition, CellPosition> {
        val today = Calendar.getInstance()
        val day = Calendar.getInstance()
        val cells = data.flatMapIndexed { monthIndex, month ->
            month.days.indices.map { dayIndex -> CellPosition(CellPosition.pack(monthIndex, dayIndex)) to month.days[dayIndex] }
        }
        val todayIndex = cells.indexOfFirst { (_, entity: DayEntity<*>) ->
            day.time = entity.date
            day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
        }.coerceAtLeast(0)
        val nextIndex = (todayIndex + 1).coerceAtMost(cells.size - 1)
        return cells[todayIndex].first to cells[nextIndex].first
    }

    /**
     * The picked arrival and departure dates, or null until both ends are picked or when an end
     * lies outside the calendar.
     */
    fun resolveSelectedRange(selection: RangeCalendarSelection, data: List<MonthEntity<*>>): ClosedRange<Date>? {
        val start = selection.rangeStart() ?: return null
        val end = selection.rangeEnd() ?: return null
        val startDay = data.getOrNull(start.monthIndex)?.days?.getOrNull(start.dayIndex) ?: return null
        val endDay = data.getOrNull(end.monthIndex)?.days?.getOrNull(end.dayIndex) ?: return null
        return startDay.date..endDay.date
    }

    /**
     * The calendar's selection of the days [dateRange] starts and ends on; empty where either
     * day stands outside the calendar.
     */
    fun rangeSelection(dateRange: ValueSpec.Range<Date>, scheduleInfo: List<MonthEntity<*>>): RangeCalendarSelection {
        val start = positionOf(scheduleInfo, dateRange.start) ?: return RangeCalendarSelection()
        val end = positionOf(scheduleInfo, dateRange.end) ?: return RangeCalendarSelection()
        return RangeCalendarSelection().toggle(start).toggle(end)
    }

    private fun positionOf(data: List<MonthEntity<*>>, date: Date): Long? {
        val wanted = Calendar.getInstance().apply { time = date }
        val day = Calendar.getInstance()
        data.forEachIndexed { monthIndex, month ->
            month.days.forEachIndexed { dayIndex, entity ->
                day.time = entity.date
                if (day.get(Calendar.YEAR) == wanted.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == wanted.get(Calendar.DAY_OF_YEAR)) {
                    return CellPosition.pack(monthIndex, dayIndex)
                }
            }
        }
        return null
    }
}
