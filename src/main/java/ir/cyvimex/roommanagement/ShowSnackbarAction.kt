package ir.cyvimex.roommanagement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import navigation2.navigateToDirection

class ShowSnackbarAction(
    private val fragment: RoomManagementFragment
) : () -> Unit {
    /**
     * Navigates every time; unlike the error-or-select actions, this one takes no validation text.
     */
    override fun invoke() {
        val direction = ActionOnlyNavDirections(2131297105)
        fragment.findNavController().navigateToDirection(direction)
    }
}
