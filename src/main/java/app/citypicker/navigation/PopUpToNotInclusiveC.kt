/*
 * popUpTo configuration that leaves the target destination on the stack by setting inclusive
 * false.
 */
package app.citypicker.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToNotInclusiveC : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
