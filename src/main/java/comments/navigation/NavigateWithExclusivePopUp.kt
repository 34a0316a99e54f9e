/*
 * Before navigating, pops the back stack up to a fixed destination, keeping that destination
 * itself.
 */
package comments.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateWithExclusivePopUp : (NavOptionsBuilder) -> Unit {
    override fun invoke(scope: NavOptionsBuilder) {
        // destination id
        scope.popUpTo(2131296557, PopUpToExclusive)
    }
}
