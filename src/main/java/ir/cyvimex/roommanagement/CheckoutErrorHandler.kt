/*
 * Handles a checkout failure. A null message opens the checkout error destination, while any
 * non-null message, even an empty one, goes to the view model's error handling.
 */
package ir.cyvimex.roommanagement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation2.navigateTo

private class CheckoutErrorHandler(
    private val message: String?,
    private val fragment: RoomManagementFragment
) : () -> Unit {
    override fun invoke() {
        if (message == null)
            fragment.findNavController().navigateTo(ActionOnlyNavDirections(R.id.nav_room_management_checkout_error))
        else
            fragment.viewModel.handleError(message)
    }
}
