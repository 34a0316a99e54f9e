package app.bradador

import androidx.navigation.NavHostController

/**
 * Navigates to the bedroom and living room screen, removing the bathroom info screen from the back stack.
 */
class NavigateToBedroomAndLivingRoom(private val navController: NavHostController) : () -> Unit {
    /**
     * If ObsaBexScreen is not on the back stack, no entries are popped.
     */
    override fun invoke() {
        navController.navigate(
            route = RoomRegistrationScreen.BedroomAndLivingRoom.route,
            builder = NavigateToBathroom.instance
        )
    }
}
