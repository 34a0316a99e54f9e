package calendarindex

import app.calendar.CellPosition
import app.model.MonthEntity
import java.util.Calendar

/**
 * The cells of today and of the day before in the calendar's months (the booking preview's nightly
 * toggle: before noon the night starts yesterday). Today falls back to the first cell when the
 * calendar does not hold it; yesterday stays on the first cell.
 */
fun findTodayAndYesterdayIndexes(months: List<MonthEntity<*>>): Pair<CellPosition, CellPosition> {
    val today = Calendar.getInstance()
    val day = Calendar.getInstance()
    val cells = months.flatMapIndexed { monthIndex, month ->
        month.days.indices.map { dayIndex -> CellPosition(CellPosition.pack(monthIndex, dayIndex)) to month.days[dayIndex].date }
    }
    val todayIndex = cells.indexOfFirst { (_, date) ->
        day.time = date
        day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }.coerceAtLeast(0)
    return cells[todayIndex].first to cells[(todayIndex - 1).coerceAtLeast(0)].first
}
