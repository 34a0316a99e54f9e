/*
 * Callback that navigates the fragment's nav controller to a fixed action-only destination when
 * the text is null, and otherwise passes the text to the view model's showError.
 */
package ir.cyvimex.roommanagement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import navigation2.navigateToDirection

class ErrorOrSelectAction(
    private val text: String?,
    private val fragment: RoomManagementFragment
) : () -> Unit {
    override fun invoke() {
        if (text == null) {
            fragment.findNavController().navigateToDirection(ActionOnlyNavDirections(2131297113))
        } else {
            fragment.viewModel.showError(text)
        }
    }
}
