/*
 * Internal no-op options block: navigating with it keeps every NavOptionsBuilder default.
 */
package app.citypicker.navigation

import androidx.navigation.NavOptionsBuilder

internal object NavigateEmptySecond : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
    }
}
