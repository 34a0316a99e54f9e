package app.bradador

import androidx.navigation.NavOptionsBuilder

/**
 * Pops ObsaBexScreen and every entry above it before the new destination is pushed.
 */
class NavigateToBathroom : (NavOptionsBuilder) -> Unit {
    companion object {
        val instance = NavigateToBathroom()
    }

    override fun invoke(builder: NavOptionsBuilder) {
        builder.apply {
            popUpTo(
                route = RoomRegistrationScreen.ObsaBexScreen.route,
                popUpToBuilder = PopUpToInclusiveBathroom.instance
            )
        }
    }
}
