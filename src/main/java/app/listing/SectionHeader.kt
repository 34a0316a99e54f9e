/*
 * Draws a section heading as one full-width row; colours and text styles come from the app theme's
 * composition locals unless the caller passes colours.
 */
package app.listing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.LocalAppColors
import app.theme.LocalTypography

/**
 * A home/list section's title with its subtitle under it. When [isClickable], the header opens the
 * section's full list through [onClickMore] and shows the "more" arrow at its end.
 */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    isClickable: Boolean = false,
    titleColor: Color = LocalAppColors.current.textPrimary,
    subtitleColor: Color = LocalAppColors.current.textSecondary,
    onClickMore: () -> Unit = {},
) {
    // The clickable modifier is added only when isClickable, so a plain header has no ripple and
    // ignores taps; a bare Modifier adds nothing to the chain.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (isClickable) Modifier.clickable { onClickMore() } else Modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the arrow leaves, so a long title wraps
        // instead of pushing the arrow off the row.
        Column(Modifier.weight(1f)) {
            Text(title, style = LocalTypography.current.headerSm, color = titleColor)
            // A null, empty or whitespace-only subtitle draws no second line.
            if (!subtitle.isNullOrBlank()) {
                Text(subtitle, style = LocalTypography.current.bodySm, color = subtitleColor)
            }
        }
        if (isClickable) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = titleColor)
        }
    }
}
