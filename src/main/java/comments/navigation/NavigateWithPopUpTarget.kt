/*
 * Pops up to and including the same destination as NavigateWithFinalPopUp and
 * NavigateWithNestedPopUp.
 */
package comments.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateWithPopUpTarget : (NavOptionsBuilder) -> Unit {
    override fun invoke(scope: NavOptionsBuilder) {
        // destination id
        scope.popUpTo(2131296535, PopUpToInclusiveTarget)
    }
}
