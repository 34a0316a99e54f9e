/*
 * Configures a non-nullable integer route argument that takes 0 when a route omits it.
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object OtpExpirationArgumentBuilder {
    val OTP_EXPIRATION_ARGUMENT: NavArgumentBuilder.() -> Unit = {
        type = NavType.IntType
        defaultValue = 0
        nullable = false
    }
}
