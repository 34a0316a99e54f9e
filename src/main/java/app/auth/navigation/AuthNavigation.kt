/*
 * Builds the authentication navigation graph as a NavHost that starts at the phone-check
 * destination and holds destinations for password entry, login OTP, forgotten-password OTP,
 * password change, sign-up OTP and sign-up. Each destination declares its route arguments through
 * builder lambdas and reads them from its back-stack entry where it needs them. Destinations that
 * need a ViewModel create it through a factory built from the shared appComponent. Screens move
 * between destinations with routes made by the route objects' buildRoute helpers, and they leave
 * the graph through onNavigateToHome. navigateWithPhone restarts the flow at the phone-check
 * destination and clears the earlier entries.
 */
package app.auth.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.lifecycle.viewmodel.compose.viewModel
import auth.forgetpassword.ForgetPasswordOtpScreen
import auth.forgetpassword.ForgetPasswordOtpViewModel
import login.enterpassword.EnterPasswordScreen
import login.enterpassword.EnterPasswordViewModel
import login.ui.LoginOtpScreen
import login.ui.LoginOtpViewModel
import route.AuthRoute.ChangePasswordRoute
import route.AuthRoute.CheckPhoneRoute
import route.AuthRoute.EnterPasswordRoute
import route.AuthRoute.ForgetPasswordEnterOtpRoute
import route.AuthRoute.LoginEnterOtpRoute
import route.AuthRoute.SignUpEnterOtpRoute
import route.AuthRoute.SignUpRoute
import session.AppComponent

/**
 * Creates the auth [NavHost] with all auth-related destinations.
 *
 * @param navController [NavHostController] used for in-graph navigation.
 * @param appComponent Dependency container used to construct feature ViewModels.
 * @param phone Phone number handed on to the screens within the graph.
 * @param onNavigateToHome Callback used to navigate the host app to the home route.
 */
@Composable
fun AuthenticationNavigation(
    navController: NavHostController,
    appComponent: AppComponent,
    phone: String,
    onNavigateToHome: () -> Unit
) = NavHost(
    navController = navController,
    startDestination = CheckPhoneRoute.route
) {
   // The content lambda ignores its back-stack entry, so the declared phone argument is not read
   // in this block, and ResendScreen gets the graph-level phone instead.
   composable(
       route = CheckPhoneRoute.route,
       arguments = listOf(
           navArgument(name = "phone", builder = CheckPhoneArgConfig.instance)
       )) {
       ResendScreen(
           phone = phone,
           onNavigateToHome = onNavigateToHome,
           navController = navController,
           appComponent = appComponent
       )
   }
   composable(
       route = EnterPasswordRoute.route,
       arguments = listOf(
           navArgument(name = "phone", builder = EnterPasswordArgConfig.instance)
       )
   ) { backStackEntry ->
       val phoneNumber = backStackEntry.arguments?.getString("phone")
       // viewModel() inside a NavHost destination is scoped to that back-stack entry, so the
       // factory runs once per entry and the instance survives recomposition.
       val viewModel: EnterPasswordViewModel = viewModel(
           factory = SignInViewModelFactory(appComponent)
       )
       // The route argument goes to phone, falling back to an empty string when arguments are
       // null, while the graph-level phone goes to phoneNumber. A phone change here pushes a new
       // phone-check entry on top of the stack, unlike navigateWithPhone, which clears the stack
       // first.
       EnterPasswordScreen(
           viewModel = viewModel,
           phone = phoneNumber ?: "",
           phoneNumber = phone,
           onBack = { navController.navigateUp() },
           onNavigateToHome = onNavigateToHome,
           onNavigateToOtp = { p -> navController.navigate(CheckPhoneRoute.buildRoute(p)) },
           onForgotPassword = { p -> navController.navigate(LoginEnterOtpRoute.buildRoute(p, "0")) },
           onPhoneNumberChange = { newPhone ->
               navController.navigate(CheckPhoneRoute.buildRoute(newPhone))
           }
       )
   }
   composable(
       route = LoginEnterOtpRoute.route,
       arguments = listOf(
           navArgument(name = "phone", builder = PhoneArgumentBuilder.PHONE_ARGUMENT),
           navArgument(name = "otp_expiration_time", builder = OtpExpirationArgumentBuilder.OTP_EXPIRATION_ARGUMENT)
       )
   ) { backStackEntry ->
       val phoneNumber = backStackEntry.arguments?.getString("phone") ?: ""
       // Bundle.getInt yields 0 for an absent key, and the elvis covers a null bundle, so a route
       // without an expiration time gives 0, matching the declared default.
       val expirationTime = backStackEntry.arguments?.getInt("otp_expiration_time") ?: 0
       val viewModel: LoginOtpViewModel = viewModel(
           factory = OtpViewModelFactory(appComponent)
       )
       LoginOtpScreen(
           viewModel = viewModel,
           phone = phoneNumber,
           expirationTime = expirationTime,
           phoneNumber = phone,
           onNavigateToHome = onNavigateToHome,
           onNavigateToVerifyCode = { p -> navController.navigate(EnterPasswordRoute.buildRoute(p)) },
           onNavigateToPhone = { newPhone ->
               navigateWithPhone(navController, newPhone)
           },
           onBack = { navController.navigateUp() }
       )
   }
   composable(
       route = ForgetPasswordEnterOtpRoute.route,
       arguments = listOf(
           navArgument(name = "phone", builder = PhoneDefaultArgumentBuilder.PHONE_DEFAULT_ARGUMENT)
       )
   ) { backStackEntry ->
       val phoneNumber = backStackEntry.arguments?.getString("phone") ?: ""
       val viewModel: ForgetPasswordOtpViewModel = viewModel(
           factory = AuthViewModelFactory(appComponent)
       )
       // The lambda parameter phone shadows the graph-level phone, so the password-change route is
       // built from the phone the screen passes back, not from the phone given to this function.
       ForgetPasswordOtpScreen(
           viewModel = viewModel,
           phoneNumber = phoneNumber,
           originalPhone = phone,
           onNavigateToRestPassword = { phone, verifyCode ->
               navController.navigate(ChangePasswordRoute.buildRoute(phone, verifyCode))
           },
           onPhoneNumberChange = { newPhone ->
               navigateWithPhone(navController, newPhone)
           },
           onBack = { navController.navigateUp() }
       )
   }
   // The phone and verify_code arguments are declared but not read in this block, and
   // VerifyCodeScreen receives only the callback, the controller and the dependency container.
   composable(
       route = ChangePasswordRoute.route,
       arguments = listOf(
           navArgument(name = "phone", builder = DefaultStringArgumentBuilder.DEFAULT_STRING_ARGUMENT),
           navArgument(name = "verify_code", builder = PhoneArgConfig.instance),
       )
   ) {
       VerifyCodeScreen(
           onNavigateToHome = onNavigateToHome,
           navController = navController,
           appComponent = appComponent
       )
   }
   composable(
       route = SignUpEnterOtpRoute.route,
       arguments = listOf(
           navArgument(name = "phone", builder = VerifyCodeArgConfig.instance),
          navArgument(name = "otp_expiration_time", builder = OtpExpirationArgConfig.instance)
       )
   ) {
       // OtpScreen gets the graph-level phone rather than this route's phone argument.
       OtpScreen(
           phoneNumber = phone,
           navController = navController,
           appComponent = appComponent
       )
   }
   composable(route =SignUpRoute.route, arguments = listOf(
       navArgument(name = "phone", builder = PhoneArgConfigAlt.instance),
   )) {
       SecondFactorScreen(
           onNavigateToHome = onNavigateToHome,
           navController = navController,
           appComponent = appComponent
       )
   }
}

/**
 * Navigates to the phone route and pops the graph's back stack up to and including its start destination.
 *
 * @param navController [NavHostController] used for navigation actions.
 * @param phone Phone number to prefill in [CheckPhoneRoute].
 * @return Unit
 */
fun navigateWithPhone(navController: NavHostController, phone: String) {
    navController.navigate(CheckPhoneRoute.buildRoute(phone)) {
        // Popping up to the start destination with inclusive set removes the earlier phone-check
        // entry and everything above it, so Back from the new entry does not return to the OTP
        // screens it came from.
        popUpTo(navController.graph.startDestinationId) {
            inclusive = true
        }
    }
}
