/*
 * Turns a tapped cell into a selected-day change by launching a DateSelectEmitter in the given
 * scope with the cell's packed value.
 */
package ir.cyvimex.lanberel

import calendar.CellPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DateSelectHandler(
    private val scope: CoroutineScope,
    private val fragment: HostingCalendarFragment
) : (CellPosition) -> Unit {
    override fun invoke(position: CellPosition) {
        // The packed Long is passed unchanged; DateSelectEmitter turns it back into
        // MonthDayIndices.
        val date = position.packed
        val emitter = DateSelectEmitter(
            fragment,
            date
        )
        scope.launch(
            block = emitter
        )
    }
}
