/*
 * Makes popUpTo inclusive, so the target destination itself is also removed from the stack.
 */
package app.bradador

import androidx.navigation.PopUpToBuilder

object PopUpToRoomDocumentsAction : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
