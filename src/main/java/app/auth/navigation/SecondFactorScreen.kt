/*
 * Registers the sign-up form destination on the SignUpRoute pattern. It reads the phone argument
 * and builds the SignUpViewModel through SecondFactorViewModelFactory. phoneSubmitHandler leads
 * here and supplies the phone that is passed on to SignUpScreen.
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
import app.auth.ui.SignUpScreen
import app.auth.ui.SignUpViewModel

/**
 * User-info and password step of sign-up. Signed up (or discarded), it calls onBack, the flow's
 * exit; its back arrow navigates up one destination.
 */
fun NavGraphBuilder.secondFactorScreen(
    onBack: () -> Unit,
    navController: NavHostController,
    dependencies: ComponentHolder,
) {
    // "phone" is non-nullable with an empty default, and a missing bundle still falls back to an
    // empty string below.
    composable(
        route = Route.SignUpRoute.PATTERN,
        arguments = listOf(
            navArgument(name = "phone", builder = ResendArgConfig),
        ),
    ) { backStackEntry ->
        val phone = backStackEntry.arguments?.getString("phone") ?: ""
        // Scoped to this back-stack entry, so the factory builds one SignUpViewModel per entry.
        val viewModel: SignUpViewModel = viewModel(
            factory = SecondFactorViewModelFactory(dependencies),
        )

        // Back uses navigateUpFromOtp, remembered per controller, and completion calls onBack
        // unchanged.
        SignUpScreen(
            viewModel = viewModel,
            phoneNumber = phone,
            onNavigateBack = remember(navController) { navigateUpFromOtp(navController) },
            onNavigateToHome = onBack,
        )
    }
}
