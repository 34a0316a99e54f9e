/*
 * Pops PoolAndParking and all entries above it before the next push.
 */
package app.bradador

import androidx.navigation.NavOptionsBuilder

class NavigateToPoolAndParking : (NavOptionsBuilder) -> Unit {
    companion object {
        val instance = NavigateToPoolAndParking()
    }

    override fun invoke(builder: NavOptionsBuilder) {
        builder.apply {
            // PopUpToInclusivePoolAndParking makes the pop inclusive; without it PoolAndParking
            // itself would stay.
            popUpTo(
                route = RoomRegistrationScreen.PoolAndParking.route,
                popUpToBuilder = PopUpToInclusivePoolAndParking.instance
            )
        }
    }
}
