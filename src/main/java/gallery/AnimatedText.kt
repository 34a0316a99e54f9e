/*
 * Shows text in the caller's color, styled with buttonMd from the current app typography.
 */
package gallery

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppTypography

@Composable
internal fun AnimatedVisibilityScope.AnimatedText(text: String, color: Color) {
    Text(
        text = text,
        color = color,
        style = LocalAppTypography.current.buttonMd
    )
}
