/*
 * Turns a date into a no-argument callback that, when invoked, wraps the date in a CellPosition
 * and hands it to onSelect.
 */
package app.calendar

import app.calendar.CellPosition

class DateSelectAction(
    private val date: Long,
    private val onSelect: (CellPosition) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onSelect(CellPosition(date))
    }
}
