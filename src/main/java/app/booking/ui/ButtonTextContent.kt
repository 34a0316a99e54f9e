/*
 * Renders a button label in the theme's medium button style, taking its color from the enclosing
 * content color.
 */
package app.booking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.LocalTypography

@Composable
private fun RowScope.ButtonTextContent(text: String) {
    Text(
        text = text,
        style = LocalTypography.current.buttonMd
    )
}
