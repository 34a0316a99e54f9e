/*
 * Builds a callback that opens the enter-password route for a phone; resendScreen uses it.
 */
package app.auth.navigation

import androidx.navigation.NavHostController
import auth.v2.Route

internal fun phoneNumberSubmitHandler(
    navController: NavHostController,
): (String) -> Unit = { phone ->
    navController.navigate(Route.EnterPasswordRoute.buildRoute(phone))
}
