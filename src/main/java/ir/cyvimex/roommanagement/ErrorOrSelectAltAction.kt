package ir.cyvimex.roommanagement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import navigation2.NavigationHelper

class ErrorOrSelectAltAction(
    private val text: String?,
    private val fragment: RoomManagementFragment
) : () -> Unit {
    override fun invoke() {
        // Same rule as ErrorOrSelectAction: a null text navigates, and any other text goes to
        // showError.
        if (text == null) {
            NavigationHelper.navigateToDirection(fragment.findNavController(), ActionOnlyNavDirections(2131297103))
        } else {
            fragment.viewModel.showError(text)
        }
    }
}
