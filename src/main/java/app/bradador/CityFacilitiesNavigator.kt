package app.bradador

import androidx.navigation.NavOptionsBuilder

/**
 * Pops up to and including TalroRia before pushing the new destination.
 */
object CityFacilitiesNavigator : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo(RoomRegistrationScreen.TalroRia.route, PopUpToInclusiveCityFacilities)
    }
}
