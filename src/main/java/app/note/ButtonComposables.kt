/*
 * Holds reusable composable lambdas that each render one localized text label for use as button
 * content; two take a RowScope receiver, so they fit slots that lay their content out in a row.
 */
package app.note

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

object ButtonComposables {
    val primaryButtonContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.submit_button))
    }
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.cancel_button))
    }
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.reset_button))
    }
}
