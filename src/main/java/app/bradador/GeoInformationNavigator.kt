package app.bradador

import androidx.navigation.NavOptionsBuilder

/**
 * Pops up to and including PelveMex before pushing the new destination.
 */
object GeoInformationNavigator : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo(
            RoomRegistrationScreen.PelveMex.route,
            PopUpToInclusive
        )
    }

}
