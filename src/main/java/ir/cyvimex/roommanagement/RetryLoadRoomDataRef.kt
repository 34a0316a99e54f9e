/*
 * Callback that makes the same three fetch calls as ReloadRoomDataRef, in the same order.
 */
package ir.cyvimex.roommanagement

class RetryLoadRoomDataRef(
    private val viewModel: RoomManagementViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            fetchRoomDetail()
            fetchCalendar()
            fetchRoomRequests()
        }
    }
}
