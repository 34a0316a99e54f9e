/*
 * Captures calendar data and callbacks at construction, then renders them through MonthsList when
 * invoked from a composable context, keeping no state beyond those values.
 */
package app.booking

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.DayState
import app.model.MonthEntity
import app.calendar.selection.CalendarSelection
import app.common.result.ConsumableEvent
import app.model.EmptySerializable
import app.util.CellStyle
import app.calendar.cell.CellPosition
import java.util.Date

class CalendarBodyContent(
    private val months: List<MonthEntity<DayState>>,
    private val initialPage: Int,
    private val dayStates: Map<Date, DayState>,
    private val config: CalendarSelection,
    private val onPageChange: (Int, Int) -> Unit,
    private val modifier: Modifier,
    private val selections: Map<CellPosition, CellStyle>,
    private val progress: ConsumableEvent<EmptySerializable>
) {
    @Composable
    operator fun invoke() {
        // Several values land under different names: initialPage becomes todayOffset, dayStates
        // becomes calendarPatch, onPageChange becomes dayClick, selections becomes daysBound and
        // progress becomes bound, so renaming either side must keep this mapping.
        MonthsList(
            monthsState = months,
            todayOffset = initialPage,
            calendarPatch = dayStates,
            selectionState = config,
            dayClick = onPageChange,
            modifier = modifier,
            daysBound = selections,
            bound = progress
        )
    }
}
