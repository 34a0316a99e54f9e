package app.auth.navigation

import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.di.ComponentHolder
import auth.v2.Route
import H7.SignUpOtpScreen
import H7.SignUpOtpViewModel

/**
 * userPhoneNumber is fixed when the graph is built and is separate from the "phone" route
 * argument.
 */
fun NavGraphBuilder.otpScreen(
    userPhoneNumber: String,
    navController: NavHostController,
    dependencies: ComponentHolder,
) {
    composable(
        route = Route.SignUpEnterOtpRoute.route,
        arguments = listOf(
            navArgument(name = "phone", builder = PhoneArgConfigAlt),
            navArgument(name = "otp_expiration_time", builder = OtpExpirationArgConfig),
        ),
    ) { backStackEntry ->
        val phone = backStackEntry.arguments?.getString("phone") ?: ""
        // getInt returns 0 for a missing key, and the Elvis handles a missing bundle. Both match
        // the declared default.
        val otpExpiration = backStackEntry.arguments?.getInt("otp_expiration_time") ?: 0
        // The instance is scoped to this back stack entry and survives recomposition.
        val viewModel: SignUpOtpViewModel = viewModel(
            factory = OtpViewModelFactory2(dependencies),
        )

        // Each callback is remembered per navController, so the screen sees stable lambdas.
        SignUpOtpScreen(
            viewModel = viewModel,
            phoneNumber = phone,
            otpExpirationTime = otpExpiration,
            userPhoneNumber = userPhoneNumber,
            onVerifySuccess = remember(navController) { phoneSubmitHandler(navController) },
            navigateToEnterPhone = remember(navController) { navigateToEnterPhoneRef(navController) },
            onBackPressed = remember(navController) { navigateUpFromVerify(navController) },
        )
    }
}
