/*
 * A navigation options block that pops the back stack to the recreational amenities route before
 * navigating, inclusively as set by PopUpToRecreationalAmenitiesAction.
 */
package app.bradador

import androidx.navigation.NavOptionsBuilder

object NavigateToRecreationalAmenitiesAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigateScope: NavOptionsBuilder) {
        navigateScope.popUpTo(
            RoomRegistrationScreen.HouseholdRecreationalAmenitiesScreen.route,
            PopUpToRecreationalAmenitiesAction
        )
    }
}
