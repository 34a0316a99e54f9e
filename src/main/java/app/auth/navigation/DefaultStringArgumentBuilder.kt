/*
 * Configures a non-nullable string route argument that falls back to an empty string.
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object DefaultStringArgumentBuilder {
    val DEFAULT_STRING_ARGUMENT: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        defaultValue = ""
        nullable = false
    }
}
