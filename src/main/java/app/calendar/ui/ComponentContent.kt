/*
 * Holds the arguments of one DayCell call so the cell can be recomposed later as a plain
 * composable, with no parameters of its own.
 */
package app.calendar.ui

import app.calendar.CellPosition as ValueSpecRange
import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.SimpleDayEntity as DayInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposes an [ItemCell] with the captured arguments.
 */
class ComponentContent(
 val modifier: Modifier,
 val color: Long,
 val day: ValueSpecRange,
 val settings: RangeCalendarSelection,
 val onSelect: (ValueSpecRange) -> DayEntity<DayInfo>,
 val state: DayEntity<DayInfo>,
 val enabled: Boolean,
 val onClick:  () -> Unit,
 // Change flags of the call being recomposed
 val flags : Int
) {
    /**
     * The Long color is wrapped as a ValueSpecRange before it reaches DayCell; the other arguments
     * are forwarded in order.
     */
    @Composable
    operator fun invoke() =

       DayCell(modifier,ValueSpecRange(color),day, settings, onSelect, state, enabled, onClick)
}
