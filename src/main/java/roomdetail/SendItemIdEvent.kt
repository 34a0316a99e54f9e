package roomdetail

import app.calendar.CellPosition

/**Select day in calendar*/
internal class SendItemIdEvent(
    private val viewModel: RoomDetailV2ViewModel): (CellPosition) -> Unit {
    override fun invoke(cell: CellPosition) {
        // The tapped cell is forwarded as it is.
        viewModel.onEvent(RoomDetailEvent.SelectDayInCalendar(cell))
    }
}
