/*
 * Runs as a no-argument callback: it navigates from the room management fragment when no error
 * message was given, and otherwise passes the message to the view model.
 */
package ir.cyvimex.roommanagement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import navigation2.navigateToDirection

internal class ActionErrorDialogAction(
    private val errorMessage: String?,
    private val fragment: RoomManagementFragment,
) : () -> Unit {

    override fun invoke() {
        // A null message means there is nothing to report, so the fragment follows a fixed
        // action-only direction instead.
        if (errorMessage == null)
            fragment.findNavController()
                .navigateToDirection(
                    ActionOnlyNavDirections(2131297110)
                )
        else
            fragment.viewModel.showError(errorMessage)
    }
}
