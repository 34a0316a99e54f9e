/*
 * Draws a rounded banner as one row: an optional tinted icon, a column with an optional title over
 * the text, then a close button. It keeps no state, so dismissing only calls back.
 */
package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import icons2.CloseIcon

/**
 * A notice with its [text] (under [title] when given, after [icon] when given) and a close button
 * that calls [onDismiss]; the caller decides whether the banner stays shown.
 */
@Composable
fun DismissibleBanner(
    modifier: Modifier,
    text: String,
    title: String?,
    onDismiss: () -> Unit,
    icon: ImageVector?,
) {
    val colors = LocalOtgColors.current
    // The end edge gets no padding, so the close button sits against the banner's edge.
    Row(
        modifier = modifier
            .background(colors.boxBackground, RoundedCornerShape(8.dp))
            .padding(start = 12.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, the 8dp spacer is skipped too, and the text starts at the start padding.
        if (icon != null) {
            Icon(imageVector = icon, contentDescription = null, tint = colors.iconTint)
            Spacer(Modifier.width(8.dp))
        }
        // weight(1f) gives the text column all the width that the icon and close button leave, so
        // long text wraps rather than pushing the button out of the row.
        Column(Modifier.weight(1f)) {
            if (title != null) {
                Text(text = title, color = colors.textPrimary, style = LocalTypography.current.buttonMd)
            }
            Text(text = text, color = colors.textPrimary, style = LocalTypography.current.bodySm)
        }
        IconButton(onClick = onDismiss) {
            Icon(imageVector = CloseIcon.CloseIcon, contentDescription = null, tint = colors.iconTint)
        }
    }
}
