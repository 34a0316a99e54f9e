/*
 * Navigation options block that leaves the NavOptionsBuilder untouched, so default options apply.
 */
package app.citypicker.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateEmptyFirst : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
    }
}
