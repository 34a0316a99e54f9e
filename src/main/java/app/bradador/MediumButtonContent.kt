/*
 * As a RowScope extension it can only be called with a row receiver, such as a button's content
 * lambda; the label is localized.
 */
package app.bradador

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

// Label content of the medium confirm button.
@Composable
fun RowScope.MediumButtonContent() {
    Text(
        text = stringResource(id = R.string.confirm)
    )
}
