/*
 * Callback that asks the view model to fetch room detail, calendar and requests, in that order.
 */
package ir.cyvimex.roommanagement

class ReloadRoomDataRef(
    private val viewModel: RoomManagementViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchRoomDetail()
        viewModel.fetchCalendar()
        viewModel.fetchRoomRequests()
    }
}
