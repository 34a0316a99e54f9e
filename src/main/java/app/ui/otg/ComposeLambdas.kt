/*
 * Holds composable lambdas, each created once, that forward to IconLambda, OtgButtonLambda
 * (passing its RowScope receiver) and DialogLambda.
 */
package app.ui.otg

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposeLambdas {

    val iconLambda: @Composable () -> Unit = { IconLambda() }

    val otgButtonLambda: @Composable RowScope.() -> Unit = { OtgButtonLambda(this) }

    val dialogLambda: @Composable () -> Unit = { DialogLambda() }
}
