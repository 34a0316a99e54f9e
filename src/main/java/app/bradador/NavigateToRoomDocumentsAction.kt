package app.bradador

import androidx.navigation.NavOptionsBuilder

object NavigateToRoomDocumentsAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigateScope: NavOptionsBuilder) {
        // Before navigating, clears the back stack down to and including SeldeDexScreen.
        navigateScope.popUpTo(RoomRegistrationScreen.SeldeDexScreen.route, PopUpToRoomDocumentsAction)
    }
}
