/*
 * Draws the label of one dropdown row. It inserts the count, formatted by
 * FormatUtils.formatLocalized, into the selected_quantity string and uses the buttonMd style.
 */
package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.di.FormatUtils
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R
import app.theme.ThemeDefaults

internal class QuantityMenuItem(private val count: Int) {
    /**
     * The scope is accepted so the class can be called from a DropdownMenuItem content lambda, but
     * it is not used.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(R.string.selected_quantity, FormatUtils.formatLocalized(count)),
            style = ThemeDefaults.LocalTypography.current.buttonMd
        )
    }
}
