package app.bradador

import androidx.navigation.NavController

/**
 * Opens PelveMex after popping TalroRia and every entry above it.
 */
class GeoInformationButtonAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            RoomRegistrationScreen.PelveMex.route,
            CityFacilitiesNavigator
        )
    }

}
