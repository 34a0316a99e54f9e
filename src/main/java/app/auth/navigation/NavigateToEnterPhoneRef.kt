/*
 * Builds a phone callback that calls navigateToEnterPhoneNumberScreen with the captured
 * controller.
 */
package app.auth.navigation

import androidx.navigation.NavHostController

internal fun navigateToEnterPhoneRef(
    navController: NavHostController,
): (String) -> Unit = { phone ->
    navigateToEnterPhoneNumberScreen(navController, phone)
}
