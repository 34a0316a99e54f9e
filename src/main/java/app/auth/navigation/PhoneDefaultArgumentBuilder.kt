/*
 * Uses the same non-nullable, empty-default string setup as PhoneArgumentBuilder, here for the
 * forgotten-password phone argument.
 */
package app.auth.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object PhoneDefaultArgumentBuilder {
    val PHONE_DEFAULT_ARGUMENT: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        defaultValue = ""
        nullable = false
    }
}
