/*
 * Configures the phone route argument as a non-nullable string that defaults to empty.
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object PhoneArgumentBuilder {
    val PHONE_ARGUMENT: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        defaultValue = ""
        nullable = false
    }
}
