/*
 * Sets inclusive false on popUpTo, keeping the target destination while clearing everything above
 * it.
 */
package app.citypicker.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToNotInclusiveB : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
