/*
 * Wraps CalendarDayList in a Column that carries the caller's modifier, passing each argument
 * straight through.
 */
package app.booking

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import app.calendar.CellPosition
import app.calendar.selection.CalendarSelection
import app.model.DayData
import app.model.MonthEntity
import java.util.Date

@Composable
private fun CalendarGrid(
    modifier: Modifier,
    days: MonthEntity<DayData>,
    seed: Int,
    dayDataByDate: Map<Date, DayData>,
    columnCount: Int,
    selection: CalendarSelection,
    onDayClick: (Int) -> Unit,
    stateMap: MutableMap<CellPosition, Rect>
) {
    Column(modifier = modifier) {
        CalendarDayList(
            days = days,
            dayDataByDate = dayDataByDate,
            seed = seed,
            stateMap = stateMap,
            columnCount = columnCount,
            today = days.today,
            onDayClick = onDayClick,
            selection = selection
        )
    }
}
