/*
 * Pops the back stack through RoomCapacityScreen, inclusive, before pushing; BuildingInfoRoute's
 * back action uses it.
 */
package app.bradador

import androidx.navigation.NavOptionsBuilder

object RoomCapacityNavigateAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo(
            RoomRegistrationScreen.RoomCapacityScreen.route,
            PopUpToInclusiveRoomCapacity
        )
    }

}
