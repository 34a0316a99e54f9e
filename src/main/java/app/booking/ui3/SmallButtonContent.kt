/*
 * Exposes the small button label as one shared row-scoped composable value.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object SmallButtonContent {
    val smallButtonLabel: @Composable RowScope.() -> Unit = SmallButtonLabelLambda
}
