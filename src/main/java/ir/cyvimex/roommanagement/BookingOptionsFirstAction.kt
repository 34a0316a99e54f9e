package ir.cyvimex.roommanagement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import navigation2.navigateToDirection

/**
 * BookingOptionsSection's availability row: opens the availability dialog. As ErrorOrSelectAction: a null validation text
 * navigates, any other text goes to showError.
 */
class BookingOptionsFirstAction(
    private val text: String?,
    private val fragment: RoomManagementFragment
) : () -> Unit {
    override fun invoke() {
        if (text == null) {
            fragment.findNavController().navigateToDirection(ActionOnlyNavDirections(R.id.action_roomManagement_to_availabilityDialog))
        } else {
            fragment.viewModel.showError(text)
        }
    }
}
