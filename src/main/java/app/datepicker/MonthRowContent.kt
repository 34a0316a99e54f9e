/*
 * Emits one month's cells: weekOffset empty spacers for the leading blank slots, then one DayCell
 * per day. Each DayCell gets its packed position and a click action that reports that position
 * through onDayTap. It also gets a flag saying whether the day before it is blocked.
 */
package app.datepicker

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.calendar.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.DayPriceEntity
import app.model.MonthEntity

@Composable
fun MonthRowContent(
    month: MonthEntity<DayPriceEntity>,
    modifier: Modifier,
    monthIndex: Int,
    months: List<MonthEntity<DayPriceEntity>>,
    today: CellPosition,
    onDayTap: (CellPosition) -> Unit,
    selection: RangeCalendarSelection,
    availableOverride: CellPosition?,
    minNightsOverride: CellPosition?,
    useOverrides: Boolean,
    dayLookup: (CellPosition) -> DayEntity<DayPriceEntity>
) {
    // A weekOffset of 3 emits three spacers, with the same modifier as the day cells, before the
    // first day.
    repeat(month.weekOffset) {
        Spacer(modifier)
    }
    month.days.forEachIndexed { dayIndex, currentDay ->
        val nextCellPos = CellPosition(CellPosition.pack(monthIndex, dayIndex))
        // Whether the day before this one is blocked, looking into the previous month for the first day
        val previousDay =
            if (dayIndex > 0) {
                month.days[dayIndex - 1].data.isBlocked
            } else if (months.indexOf(month) == 0) {
                // The first month in the list has no earlier day, so its first day treats the
                // previous day as not blocked.
                false
            } else {
                // Uses monthIndex - 1, so monthIndex must match month's position in months. For
                // example, day 0 of month 2 reads the last day of month 1.
                months[monthIndex - 1].days.last().data.isBlocked
            }
        // A click calls onDayTap with CellPosition.pack(monthIndex, dayIndex).
        val onDayClick    = remember(onDayTap, dayIndex) { MonthClickAction(dayIndex, DayTapHandler(onDayTap, monthIndex)) }
        DayCell(
            modifier,
            currentDay,
            today,
            onDayClick,
            selection,
            nextCellPos,
            availableOverride,
            minNightsOverride,
            previousDay,
            useOverrides,
            indicesMapper = dayLookup
        )
    }
}
