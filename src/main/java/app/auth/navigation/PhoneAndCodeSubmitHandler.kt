/*
 * Builds the callback that opens the sign-up OTP route, passing the phone and the expiration
 * converted to text.
 */
package app.auth.navigation

import androidx.navigation.NavHostController
import auth.v2.Route

internal fun phoneAndCodeSubmitHandler(
    navController: NavHostController,
): (String, Int) -> Unit = { phone, expiration ->
    navController.navigate(
        Route.SignUpEnterOtpRoute.buildRoute(
            phone,
            expiration.toString(),
        ),
    )
}
