/*
 * Builds a callback that navigates to the forget-password OTP route built from the given phone.
 */
package app.auth.navigation

import androidx.navigation.NavHostController
import auth.v2.Route

internal fun phoneNumberFormatHandler(
    navController: NavHostController,
): (String) -> Unit = { phone ->
    navController.navigate(Route.ForgetPasswordEnterOtpRoute.buildRoute(phone))
}
