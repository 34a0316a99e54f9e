/*
 * Registers the sign-up OTP destination. It reads the phone and expiration time from the
 * back-stack arguments and gets a SingUpOtpViewModel through OtpViewModelFactory2. The screen's
 * callbacks lead on to the sign-up form, back to phone entry, or up one destination.
 */
package app.auth.navigation

import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.di.ComponentHolder
import auth.v2.Route
import H7.SingUpOtpViewModel
import app.signupotp.SingUpOtpScreen

/**
 * userPhoneNumber (the flow's image, shown under the form) is fixed when the graph is built and is
 * separate from the "phone" route argument.
 */
fun NavGraphBuilder.otpScreen(
    userPhoneNumber: String,
    navController: NavHostController,
    dependencies: ComponentHolder,
) {
    // phoneAndCodeSubmitHandler fills this route with the expiration as decimal text, and
    // NavType.IntType parses it back to an Int.
    composable(
        route = Route.SignUpEnterOtpRoute.PATTERN,
        arguments = listOf(
            navArgument(name = "phone", builder = PhoneArgConfigAlt),
            navArgument(name = "otp_expiration_time", builder = OtpExpirationArgConfig),
        ),
    ) { backStackEntry ->
        val phone = backStackEntry.arguments?.getString("phone") ?: ""
        val otpExpiration = backStackEntry.arguments?.getInt("otp_expiration_time") ?: 0
        // viewModel() scopes the instance to this back-stack entry, so the factory runs once per
        // entry, not on every recomposition.
        val viewModel: SingUpOtpViewModel = viewModel(
            factory = OtpViewModelFactory2(dependencies),
        )

        // Each callback is remembered against navController, so recomposition keeps the same
        // lambda while the controller is unchanged.
        SingUpOtpScreen(
            viewModel = viewModel,
            phoneNumber = phone,
            expirationTime = otpExpiration,
            description = userPhoneNumber,
            navigateToSignUp = remember(navController) { phoneSubmitHandler(navController) },
            navigateToChangePhoneNumber = remember(navController) { navigateToEnterPhoneRef(navController) },
            navigateBack = remember(navController) { navigateUpFromVerify(navController) },
        )
    }
}
