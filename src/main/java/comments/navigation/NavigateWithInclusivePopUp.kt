/*
 * Pops back to a fixed destination and removes it as well, using its own id.
 */
package comments.navigation

import androidx.navigation.NavOptionsBuilder

object NavigateWithInclusivePopUp : (NavOptionsBuilder) -> Unit {
    override fun invoke(scope: NavOptionsBuilder) {
        // destination id
        scope.popUpTo(2131296525, PopUpToInclusive)
    }
}
