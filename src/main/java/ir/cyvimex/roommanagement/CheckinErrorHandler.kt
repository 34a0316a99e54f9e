/*
 * Handles a failed check-in date save. With no message it opens the check-in date error
 * destination; otherwise the view model handles the message.
 */
package ir.cyvimex.roommanagement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation2.navigateTo

private class CheckinErrorHandler(
    private val message: String?,
    private val fragment: RoomManagementFragment
) : () -> Unit {
    override fun invoke() {
        if (message == null)
            fragment.findNavController().navigateTo(ActionOnlyNavDirections(R.id.nav_room_management_check_in_date_not_saved_error))
        else
            fragment.viewModel.handleError(message)
    }
}
