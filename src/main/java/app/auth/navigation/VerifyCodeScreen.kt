/*
 * Registers the change-password destination. It reads the phone and verification code from the
 * route and builds a ChangePasswordViewModel through EnterPhoneViewModelFactory, then renders
 * ChangePasswordScreen with both values.
 */
package app.auth.navigation

import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.di.ComponentHolder
import auth.changepassword.ChangePasswordScreen
import auth.changepassword.ChangePasswordViewModel
import auth.v2.Route

/**
 * onBack runs when the screen goes home, while the back arrow pops one destination through
 * navigateUpFromPhone.
 */
fun NavGraphBuilder.verifyCodeScreen(
    onBack: () -> Unit,
    navController: NavHostController,
    dependencies: ComponentHolder,
) {
    // Both arguments are non-nullable strings defaulting to empty, so an omitted value reads as an
    // empty string.
    composable(
        route = Route.ChangePasswordRoute.PATTERN,
        arguments = listOf(
            navArgument(name = "phone", builder = PhoneArgConfig),
            navArgument(name = "verify_code", builder = VerifyCodeArgConfig),
        ),
    ) { backStackEntry ->
        val phone = backStackEntry.arguments?.getString("phone") ?: ""
        val verificationCode = backStackEntry.arguments?.getString("verify_code") ?: ""
        // create throws IllegalStateException through checkNotNull if getNavigator() returns null.
        val viewModel: ChangePasswordViewModel = viewModel(
            factory = EnterPhoneViewModelFactory(dependencies),
        )

        ChangePasswordScreen(
            viewModel = viewModel,
            phoneNumber = phone,
            verifyCode = verificationCode,
            onNavigateToHome = onBack,
            onNavigateBack = remember(navController) { navigateUpFromPhone(navController) },
        )
    }
}
