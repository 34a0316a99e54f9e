/*
 * Pops the back stack up to a fixed destination id, configured by PopUpToOptions.
 */
package ui.navoptions

import androidx.navigation.NavOptionsBuilder

object NavOptionsLambda: Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(
            2131296522,
            PopUpToOptions
        )
    }
}
