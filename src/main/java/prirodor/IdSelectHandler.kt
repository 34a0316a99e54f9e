/*
 * Forwards a chosen calendar cell to the view model as a SelectDateRange action carrying the
 * cell's packed value.
 */
package prirodor

import app.calendar.CellPosition

internal class IdSelectHandler(
    private val viewModel: BookingPreviewViewModel
) : (CellPosition) -> Unit {
    override fun invoke(p1: CellPosition) {
        viewModel.onEvent(BookingPreviewAction.SelectDateRange(p1.packed))
    }
}
