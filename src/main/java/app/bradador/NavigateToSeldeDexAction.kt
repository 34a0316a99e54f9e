package app.bradador

import androidx.navigation.NavOptionsBuilder

object NavigateToSeldeDexAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigateScope: NavOptionsBuilder) {
        // Before navigating, clears the back stack down to and including SeldeDexScreen.
        navigateScope.popUpTo(BradaDorScreen.SeldeDexScreen.route, PopUpToSeldeDexAction)
    }
}
