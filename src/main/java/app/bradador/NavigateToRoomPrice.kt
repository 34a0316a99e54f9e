/*
 * Pops RoomPriceScreen and all entries above it before the next destination is pushed;
 * NavigateToBookingCancellationRules applies it.
 */
package app.bradador

import androidx.navigation.NavOptionsBuilder

class NavigateToRoomPrice : (NavOptionsBuilder) -> Unit {
    companion object {
        /**
         * It is stateless, so one instance is shared.
         */
        val instance = NavigateToRoomPrice()
    }

    override fun invoke(builder: NavOptionsBuilder) {
        builder.apply {
            popUpTo(
                route = RoomRegistrationScreen.RoomPriceScreen.route,
                popUpToBuilder = PopUpToInclusiveRoomPrice.instance
            )
        }
    }
}
