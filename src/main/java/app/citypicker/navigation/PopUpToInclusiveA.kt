/*
 * popUpTo configuration that sets inclusive true, so the target destination itself is popped too.
 */
package app.citypicker.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveA : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
