/*
 * Sets a string argument that may be null and defaults to empty when absent; resendScreen applies
 * it to "phone".
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NullablePhoneArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.defaultValue = ""
        navArgument.nullable = true
    }
}
