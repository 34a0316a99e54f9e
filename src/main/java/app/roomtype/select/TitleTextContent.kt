/*
 * Returns a composable that draws the captured text in the buttonXs style. The explicit 16.sp size
 * and Bold weight take precedence over the style's own size and weight.
 */
package app.roomtype.select

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeDefaults

fun TitleTextContent(text: String): @Composable () -> Unit = {
    Text(
        text = text,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        style = ThemeDefaults.LocalTypography.current.buttonXs
    )
}
