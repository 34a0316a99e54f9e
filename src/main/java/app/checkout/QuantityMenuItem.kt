package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.di.FormatUtils
import app.res.StringResources
import app.theme.ThemeDefaults

/**
 * Menu row label showing count in Persian digits. The RowScope from the menu item goes unused.
 */
internal class QuantityMenuItem(private val count: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = StringResources.format(R.string.selected_quantity, arrayOf(FormatUtils.formatIntPersian(count))),
            style = ThemeDefaults.LocalTypography.current.buttonMd
        )
    }
}
