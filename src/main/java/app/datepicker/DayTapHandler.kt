/*
 * Packs its fixed month and a tapped day index into a CellPosition, then passes it to onTap.
 */
package app.datepicker

import app.calendar.CellPosition

class DayTapHandler(
    private val onTap: (CellPosition) -> Unit,
    private val month: Int
) : (Int) -> Unit {
    override fun invoke(day: Int) {
        onTap(CellPosition(CellPosition.pack(month, day)))
    }
}
