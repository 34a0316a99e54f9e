/*
 * Holds two composable lambdas that draw the header text and the back-arrow icon.
 */
package zenvovel

import androidx.compose.runtime.Composable

object ReplyComposables {
    val headerLambda: @Composable (() -> Unit) = { HeaderComposable() }
    val iconLambda: @Composable (() -> Unit) = { IconComposable() }
}
