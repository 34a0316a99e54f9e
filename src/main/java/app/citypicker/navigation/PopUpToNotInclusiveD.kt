/*
 * Sets popUpTo inclusive to false, so popping stops just above the target destination.
 */
package app.citypicker.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToNotInclusiveD : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
