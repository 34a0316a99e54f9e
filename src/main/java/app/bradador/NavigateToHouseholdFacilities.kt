/*
 * Navigates to RenmeVexScreen, first popping TorlaTixScreen and every entry above it, so back
 * skips that screen.
 */
package app.bradador

import androidx.navigation.NavHostController

class NavigateToHouseholdFacilities(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            route = RoomRegistrationScreen.RenmeVexScreen.route,
            builder = NavigateToKitchenFacilities.instance
        )
    }

}
