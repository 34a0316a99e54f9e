/*
 * Holds one composable lambda, typed for a RowScope content slot, that shows the NotNull string as
 * plain text.
 */
package app.booking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

private object OutlinedButtonComposables {
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.NotNull)
        )
    }
}
