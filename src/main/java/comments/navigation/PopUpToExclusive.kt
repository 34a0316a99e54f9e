/*
 * Makes popUpTo stop just above the target, leaving it on the stack.
 */
package comments.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToExclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
