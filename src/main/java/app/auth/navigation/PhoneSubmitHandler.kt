/*
 * Builds a callback opening the sign-up route for a phone; otpScreen passes it as
 * navigateToSignUp.
 */
package app.auth.navigation

import androidx.navigation.NavHostController
import auth.v2.Route

internal fun phoneSubmitHandler(
    navController: NavHostController,
): (String) -> Unit = { phone ->
    navController.navigate(Route.SignUpRoute.buildRoute(phone))
}
