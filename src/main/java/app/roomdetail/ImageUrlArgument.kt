/*
 * Configures a navigation argument as an optional string that defaults to null when omitted.
 */
package app.roomdetail

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ImageUrlArgument :
    (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.defaultValue = null
        navArgument.nullable = true
    }
}
