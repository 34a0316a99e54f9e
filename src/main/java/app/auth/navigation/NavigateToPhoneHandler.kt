/*
 * Builds a callback that passes each phone, with the captured controller, to
 * navigateToEnterPhoneNumberScreen.
 */
package app.auth.navigation

import androidx.navigation.NavHostController

internal fun navigateToPhoneHandler(
    navController: NavHostController,
): (String) -> Unit = { phone ->
    navigateToEnterPhoneNumberScreen(navController, phone)
}
