/*
 * Names the auth flow's navigation destinations: each object carries a base route for building
 * concrete paths and a PATTERN with brace placeholders for declaring its arguments. buildRoute
 * output matches PATTERN only when arguments are passed in placeholder order.
 */
package auth.v2

sealed class Route(
    val route: String,
) {
    object SignUpRoute : Route("sign_up") {
        const val PATTERN = "sign_up/{phone}"
    }
    object SignUpEnterOtpRoute : Route("sign_up_enter_otp") {
        const val PATTERN = "sign_up_enter_otp/{phone}/{otp_expiration_time}"
    }
    object EnterPasswordRoute : Route("enter_password") {
        const val PATTERN = "enter_password/{phone}"
    }
    object CheckPhoneRoute : Route("check_phone") {
        const val PATTERN = "check_phone/{phone}"
    }
    object LoginEnterOtpRoute : Route("login_enter_otp") {
        const val PATTERN = "login_enter_otp/{phone}/{otp_expiration_time}"
    }
    object ForgetPasswordEnterOtpRoute : Route("forget_password_enter_otp") {
        const val PATTERN = "forget_password_enter_otp/{phone}"
    }
    object ChangePasswordRoute : Route("change_password") {
        const val PATTERN = "change_password/{phone}/{verify_code}"
    }

    // Appends each argument to the base route as its own path segment.
    fun buildRoute(vararg args: String): String {
        // For example, SignUpEnterOtpRoute.buildRoute("0912", "120") yields
        // "sign_up_enter_otp/0912/120"; with no arguments the base route is returned alone, and
        // values are not escaped, so one containing a slash adds extra segments.
        return buildString {
            append(route)
            args.forEach {
                append("/$it")
            }
        }
    }
}
