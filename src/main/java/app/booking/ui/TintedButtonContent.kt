/*
 * Renders a button label in the medium button style, in the theme's primary color when enabled and
 * in its disabled color otherwise.
 */
package app.booking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.LocalAppColors
import app.theme.LocalTypography

@Composable
private fun RowScope.TintedButtonContent(text: String, enabled: Boolean) {
    val buttonStyle = LocalTypography.current.buttonMd
    Text(
        text = text,
        color = if (enabled) LocalAppColors.current.primary else LocalAppColors.current.disabled,
        style = buttonStyle
    )
}
