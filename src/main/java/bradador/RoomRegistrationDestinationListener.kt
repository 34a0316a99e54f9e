package bradador

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.bradador.RoomRegistrationScreen
import ir.cyvimex.new_room_registration.NewBradaDorFragment

/**
 * Follows the registration NavHost: on each step it puts the step's title and its number (1 for
 * the first step) into [stepState]. A destination that is no registration step leaves it as it is.
 */
class RoomRegistrationDestinationListener(
    private val navController: NavController,
    private val fragment: NewBradaDorFragment,
    private val stepState: MutableState<Pair<String, Int>>,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: android.os.Bundle?,
    ) {
        if (controller !== navController) return
        val screen = RoomRegistrationScreen.entries.firstOrNull { it.route == destination.route } ?: return
        stepState.value = Pair(fragment.getString(screen.titleResId), screen.ordinal + 1)
    }
}
