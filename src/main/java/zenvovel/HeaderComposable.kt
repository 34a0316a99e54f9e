/*
 * Draws header text from a string resource at 16 sp and thin weight on top of the theme's buttonXs
 * style.
 */
package zenvovel

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.LocalTypography

object HeaderComposable {
    @Composable
    operator fun invoke() {
        val text = stringResource(2131887633)
        val buttonXs = LocalTypography.current.buttonXs
        // The explicit fontSize and fontWeight override the matching fields of style.
        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Thin,
            style = buttonXs
        )
    }
}
