package app.bradador

import androidx.navigation.NavHostController

/**
 * Navigates to the booking cancellation rules screen, removing the room price screen from the back stack.
 */
class NavigateToBookingCancellationRules(private val navController: NavHostController) : () -> Unit {
    /**
     * Room price is popped inclusively first, so back from cancellation rules goes past it.
     */
    override fun invoke() {
        navController.navigate(
            route = RoomRegistrationScreen.BookingEvroLorScreen.route,
            builder = NavigateToRoomPrice.instance
        )
    }
}
