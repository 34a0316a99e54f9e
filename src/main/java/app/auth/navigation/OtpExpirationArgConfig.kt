/*
 * Sets a non-nullable integer argument defaulting to 0; otpScreen applies it to
 * "otp_expiration_time", which phoneAndCodeSubmitHandler fills.
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object OtpExpirationArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
        navArgument.defaultValue = 0
        navArgument.nullable = false
    }
}
