package registration

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Written (it stands nowhere): how the registration host leaves for the room's management (the
 * finished registration leaves the back stack) or for the room's page (back returns to it).
 */
class RoomManagementNavOptions(val navController: NavController)

class RoomDetailNavOptions(val navController: NavController)

object NavOptionsFactory {
    fun create(options: RoomManagementNavOptions): NavOptions {
        val current = options.navController.currentDestination?.id ?: return NavOptions.Builder().build()
        return NavOptions.Builder().setPopUpTo(current, true).build()
    }

    fun create(options: RoomDetailNavOptions): NavOptions = NavOptions.Builder().build()
}
