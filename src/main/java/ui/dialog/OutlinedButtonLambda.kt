/*
 * Supplies the button content: a text showing the OK string. The RowScope receiver limits it to
 * row content slots.
 */
package ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.R

@Composable
fun RowScope.OutlinedButtonLambda() {
    Text(
        stringResource(R.string.action_ok),
    )
}
