package app.auth.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.di.AuthComponent
import auth.forgetpassword.ForgetPasswordOtpScreen
import auth.forgetpassword.ForgetPasswordOtpViewModel
import auth.v2.Route
import login.enterpassword.EnterPasswordScreen
import login.enterpassword.EnterPasswordViewModel
import login.ui.LoginOtpScreen
import login.ui.LoginOtpViewModel

/**
 * The sign-in flow that AuthV2Fragment hosts: the phone step first, then the password or one-time
 * code step for a known number, or the code and user-info steps for a new one. onDone leaves the
 * flow (signed in, or skipped from the phone step). The password step's forgotten-password link
 * opens the reset code step, and a verified code the new password step.
 */
object AuthNavigation {

    @Composable
    fun buildNavGraph(
        navController: NavHostController,
        daggerComponent: AuthComponent,
        imageUrl: String?,
        onDone: () -> Unit,
    ) {
        val image = imageUrl ?: ""
        NavHost(
            navController = navController,
            startDestination = Route.CheckPhoneRoute.PATTERN,
        ) {
            resendScreen(image, onDone, navController, daggerComponent)
            otpScreen(image, navController, daggerComponent)
            secondFactorScreen(onDone, navController, daggerComponent)
            // A known number's one-time code step; signed in, it leaves the flow.
            composable(
                route = Route.LoginEnterOtpRoute.PATTERN,
                arguments = listOf(
                    navArgument(name = "phone", builder = PhoneArgumentBuilder.PHONE_ARGUMENT),
                    navArgument(name = "otp_expiration_time", builder = OtpExpirationArgumentBuilder.OTP_EXPIRATION_ARGUMENT),
                ),
            ) { backStackEntry ->
                val phone = backStackEntry.arguments?.getString("phone") ?: ""
                val expirationTime = backStackEntry.arguments?.getInt("otp_expiration_time") ?: 0
                val viewModel: LoginOtpViewModel = viewModel(
                    factory = OtpViewModelFactory(daggerComponent),
                )
                LoginOtpScreen(
                    viewModel = viewModel,
                    phoneNumber = phone,
                    expirationTime = expirationTime,
                    message = image,
                    navigateToHome = onDone,
                    navigateToEnterPassword = { navController.navigate(Route.EnterPasswordRoute.buildRoute(phone)) },
                    navigateToChangePhoneNumber = remember(navController) { navigateToPhoneHandler(navController) },
                    navigateBack = remember(navController) { navigateUpFromResend(navController) },
                )
            }
            // A known number's password step; signed in, it leaves the flow.
            composable(
                route = Route.EnterPasswordRoute.PATTERN,
                arguments = listOf(navArgument(name = "phone", builder = ResendArgConfig)),
            ) { backStackEntry ->
                val phone = backStackEntry.arguments?.getString("phone") ?: ""
                val viewModel: EnterPasswordViewModel = viewModel(
                    factory = SignInViewModelFactory(daggerComponent),
                )
                EnterPasswordScreen(
                    viewModel = viewModel,
                    username = phone,
                    phoneNumber = image,
                    onNavigateBack = remember(navController) { navigateUpFromPhone(navController) },
                    navigateToHome = onDone,
                    navigateToChangePhoneNumber = remember(navController) { navigateToPhoneHandler(navController) },
                    navigateToForgetPassword = remember(navController) { phoneNumberFormatHandler(navController) },
                    navigateToLoginWithOtp = { p -> navController.navigate(Route.LoginEnterOtpRoute.buildRoute(p, "0")) },
                )
            }
            // The forgotten-password code step; a verified code opens the new password step.
            composable(
                route = Route.ForgetPasswordEnterOtpRoute.PATTERN,
                arguments = listOf(navArgument(name = "phone", builder = PhoneDefaultArgumentBuilder.PHONE_DEFAULT_ARGUMENT)),
            ) { backStackEntry ->
                val phone = backStackEntry.arguments?.getString("phone") ?: ""
                val viewModel: ForgetPasswordOtpViewModel = viewModel(
                    factory = AuthViewModelFactory(daggerComponent),
                )
                ForgetPasswordOtpScreen(
                    viewModel = viewModel,
                    phoneNumber = phone,
                    message = image,
                    navigateToChangePassword = { p, code -> navController.navigate(Route.ChangePasswordRoute.buildRoute(p, code)) },
                    navigateToChangePhoneNumber = remember(navController) { navigateToPhoneHandler(navController) },
                    navigateBack = remember(navController) { navigateUpFromPhone(navController) },
                )
            }
            // The new password step; signed in with it, it leaves the flow.
            verifyCodeScreen(onDone, navController, daggerComponent)
        }
    }
}

/**
 * Back to the phone step with the given number, clearing the flow's back stack (the phone step is
 * its start), so Back then leaves the flow.
 */
internal fun navigateToEnterPhoneNumberScreen(navController: NavHostController, phone: String) {
    navController.navigate(Route.CheckPhoneRoute.buildRoute(phone)) {
        popUpTo(navController.graph.startDestinationId) {
            inclusive = true
        }
    }
}
