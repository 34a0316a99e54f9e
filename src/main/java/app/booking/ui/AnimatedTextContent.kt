/*
 * Draws a caption-sized text in the theme's secondary text color with small padding, for use
 * inside an animated-visibility content block.
 */
package app.booking.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography

@Composable
private fun AnimatedVisibilityScope.AnimatedTextContent(text: String) {
    // Color and type style are read from composition locals, so the text follows whatever theme is
    // provided above it.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = LocalAppColors.current.textSecondary,
        style = LocalTypography.current.captionXs
    )
}
