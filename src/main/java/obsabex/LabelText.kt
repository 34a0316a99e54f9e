/*
 * Builds a composable that shows the given text in the buttonXs style, with explicit 16 sp and
 * thin weight overriding the style's values.
 */
package obsabex

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.ThemeDefaults

fun LabelText(text: String): @Composable () -> Unit = {
    Text(
        text = text,
        style = ThemeDefaults.LocalTypography.current.buttonXs,
        fontSize = 16.sp,
        fontWeight = FontWeight.Thin,
    )
}
