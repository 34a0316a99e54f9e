/*
 * Callback that asks the fragment's view model to fetch the calendar again.
 */
package ir.cyvimex.roommanagement

class ResetAction(
    private val fragment: RoomManagementFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.fetchCalendar()
    }
}
