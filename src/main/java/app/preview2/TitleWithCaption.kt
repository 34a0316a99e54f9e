/*
 * Stacks a title above a caption, left-aligned across the full available width, using the theme's
 * primary and secondary text colors and its typography.
 */
package app.preview2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography

@Composable
fun TitleWithCaption(modifier: Modifier, title: String, caption: String) {
    // fillMaxWidth is appended after the caller's modifier, so any width limit already set in that
    // modifier still applies.
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.headerSm,
        )
        // A fixed 4dp gap separates the header text from the caption.
        Spacer(Modifier.height(4.dp))
        Text(
            text = caption,
            color = LocalAppColors.current.textSecondary,
            style = LocalTypography.current.captionMd,
        )
    }
}
