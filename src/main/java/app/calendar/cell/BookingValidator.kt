package app.calendar.cell

import app.calendar.CellPosition
import app.model.DayEntity
import app.model.MonthEntity
import java.util.Calendar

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
}
