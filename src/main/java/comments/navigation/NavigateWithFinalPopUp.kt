/*
 * Pops the back stack up to a fixed destination and removes that destination too.
 */
package comments.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateWithFinalPopUp : (NavOptionsBuilder) -> Unit {
    override fun invoke(scope: NavOptionsBuilder) {
        // destination id
        scope.popUpTo(2131296535, PopUpToInclusiveFinal)
    }
}
