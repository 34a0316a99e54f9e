/*
 * Sets a non-nullable string argument defaulting to empty; verifyCodeScreen applies it to
 * "verify_code".
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object VerifyCodeArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.defaultValue = ""
        navArgument.nullable = false
    }
}
