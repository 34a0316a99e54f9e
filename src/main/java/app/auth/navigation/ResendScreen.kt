/*
 * Registers the check-phone destination. It gets a CheckPhoneNumberViewModel from
 * ResendViewModelFactory and reads the optional phone argument. From the screen the user moves on
 * to the password route or the sign-up OTP route, or leaves through onBack.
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
import checkphone.CheckPhoneNumberScreen
import checkphone.CheckPhoneNumberViewModel

/**
 * phoneNumber is the flow's image, shown under the form. The "phone" route argument fills the input.
 */
fun NavGraphBuilder.resendScreen(
    phoneNumber: String,
    onBack: () -> Unit,
    navController: NavHostController,
    dependencies: ComponentHolder,
) {
    // "phone" uses NullablePhoneArgConfig, so the destination opens even when no phone is
    // supplied.
    composable(
        route = Route.CheckPhoneRoute.PATTERN,
        arguments = listOf(
            navArgument(name = "phone", builder = NullablePhoneArgConfig),
        ),
    ) { backStackEntry ->
        val viewModel: CheckPhoneNumberViewModel = viewModel(
            factory = ResendViewModelFactory(dependencies),
        )
        // A missing argument bundle or a null phone both become an empty string, so the input
        // starts blank.
        val phone = backStackEntry.arguments?.getString("phone") ?: ""

        // Both forward callbacks are remembered against navController, keeping one lambda per
        // controller across recompositions.
        CheckPhoneNumberScreen(
            viewModel = viewModel,
            bodyText = phoneNumber,
            phoneNumber = phone,
            onNavigateToHome = onBack,
            navigateToEnterPassword = remember(navController) { phoneNumberSubmitHandler(navController) },
            navigateToSignUpEnterOTP = remember(navController) { phoneAndCodeSubmitHandler(navController) },
        )
    }
}
