/*
 * Holds the same settings as PhoneArgConfig: a non-nullable string with an empty default.
 * otpScreen applies it to "phone".
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object PhoneArgConfigAlt : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.defaultValue = ""
        navArgument.nullable = false
    }
}
