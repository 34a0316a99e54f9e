package roomdetail

import app.calendar.CellPosition

/**Select day in calendar*/
internal class SendItemIdEvent(
    private val viewModel: RoomDetailV2ViewModel): (CellPosition) -> Unit {
    override fun invoke(cell: CellPosition) {
        // Only the cell's itemId is forwarded; any other cell data is dropped.
        viewModel.onEvent(RoomDetailEvent.SelectDayInCalendar(cell.itemId))
    }
}
