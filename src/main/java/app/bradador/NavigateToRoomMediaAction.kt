package app.bradador

import androidx.navigation.NavController

class NavigateToRoomMediaAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Opening media first pops SeldeDexScreen and everything above it.
        navController.navigate(RoomRegistrationScreen.RoomMediaScreen.route, NavigateToRoomDocumentsAction)
    }
}
