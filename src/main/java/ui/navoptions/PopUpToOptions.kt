/*
 * Makes popUpTo also remove the target destination from the back stack.
 */
package ui.navoptions

import androidx.navigation.PopUpToBuilder

object PopUpToOptions: Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
