/*
 * Draws the given title as text in the small header style, with an explicit 16 sp size and thin
 * weight.
 */
package location.information

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.LocalTypography

class TitleTextContent(
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        // The explicit fontSize and fontWeight take precedence over the matching values in style.
        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Thin,
            style = LocalTypography.current.headerSm,
        )
    }
}
