/*
 * Navigation options block that changes nothing, for navigating with default options.
 */
package comments.navigation

import androidx.navigation.NavOptionsBuilder

object EmptyNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
    }
}
