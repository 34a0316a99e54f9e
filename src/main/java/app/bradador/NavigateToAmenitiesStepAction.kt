/*
 * A callback that navigates to the TelviVio route, with NavigateToRecreationalAmenitiesAction as
 * its navigation options.
 */
package app.bradador

import androidx.navigation.NavController

class NavigateToAmenitiesStepAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            RoomRegistrationScreen.TelviVioScreen.route,
            NavigateToRecreationalAmenitiesAction
        )
    }
}
