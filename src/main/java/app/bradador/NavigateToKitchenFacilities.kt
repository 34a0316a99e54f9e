/*
 * Pops TorlaTixScreen, inclusive, before the next destination is pushed.
 */
package app.bradador

import androidx.navigation.NavOptionsBuilder

class NavigateToKitchenFacilities : (NavOptionsBuilder) -> Unit {
    companion object {
        /**
         * It is stateless, so one shared instance serves every navigate call.
         */
        val instance = NavigateToKitchenFacilities()
    }

    override fun invoke(builder: NavOptionsBuilder) {
        builder.apply {
            popUpTo(
                route = RoomRegistrationScreen.TorlaTixScreen.route,
                popUpToBuilder = PopUpToInclusiveKitchenFacilities.instance
            )
        }
    }
}
