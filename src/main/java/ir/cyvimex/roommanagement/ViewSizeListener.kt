/*
 * Turns a pair of ints into a CellPosition, p1 as the week and p2 as the day, and asks the
 * fragment's view model to toggle that day's selection.
 */
package ir.cyvimex.roommanagement

import app.calendar.CellPosition

class ViewSizeListener(private val owner: RoomManagementFragment) : Function2<Int, Int, Unit>{
    override fun invoke(p1: Int, p2: Int) {
        owner.viewModel.toggleDaySelection(
            CellPosition(
                week = p1, day = p2
            )
        )
    }
}
