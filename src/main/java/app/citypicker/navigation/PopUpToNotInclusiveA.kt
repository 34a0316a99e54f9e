/*
 * popUpTo configuration with inclusive false: entries above the target are popped, the target
 * remains.
 */
package app.citypicker.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToNotInclusiveA : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
