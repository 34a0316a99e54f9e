/*
 * Lays out one month's day cells: blank spacers first, then one BookingCard per day. Each card
 * records its on-screen bounds in the shared stateMap under a CellPosition built from seed and the
 * day's index, and reports clicks by that same index.
 */
package app.booking

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import app.calendar.CellPosition
import app.calendar.selection.CalendarSelection
import app.model.DayData
import app.model.MonthEntity
import java.util.Date

@Composable
private fun CalendarDayList(
    days: MonthEntity<DayData>,
    dayDataByDate: Map<Date, DayData>,
    seed: Int,
    stateMap: MutableMap<CellPosition, Rect>,
    columnCount: Int,
    today: Date,
    onDayClick: (Int) -> Unit,
    selection: CalendarSelection
) {
    // One empty Spacer per weekOffset day pushes the first card back; with an offset of 3 the
    // first day lands in the fourth slot.
    repeat(days.weekOffset) { Spacer(Modifier) }

    days.items.forEachIndexed { index, dayModel ->
        val day = dayDataByDate[dayModel.date]?.let(dayModel::withData) ?: dayModel
        val position = CellPosition.of(seed, index)
        // Keyed on stateMap and position, so the collector is only rebuilt when either of them
        // changes.
        val onPositioned = remember(stateMap, position) {
            DayBoundsCollector(stateMap, position)
        }
        val measureModifier = Modifier.onGloballyPositioned(onPositioned)
        val handleClick = remember(onDayClick, index) {
            { onDayClick(index) }
        }

        BookingCard(
            modifier = measureModifier,
            day = day,
            columnCount = columnCount,
            today = today,
            onClick = handleClick,
            selection = selection,
            position = position
        )
    }
}
