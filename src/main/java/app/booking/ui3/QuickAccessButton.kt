/*
 * Draws a 72dp-wide clickable column with a 32dp picture above a centred label. The picture comes
 * from one of two sources: the vector icon when one is passed, otherwise the image loaded from
 * subtitle. Both branches use the same size, so buttons with and without a vector line up.
 */
package app.booking.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.GlideImage

/**
 * One button of the home's quick-access row: its [icon], or else the image at [subtitle], over its
 * [text]; a click calls [onClick].
 */
@Composable
fun QuickAccessButton(
    text: String,
    subtitle: String?,
    icon: ImageVector? = null,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the vertical padding lies inside the tappable area.
    Column(
        Modifier.width(72.dp).clickable(onClick = onClick).padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (icon != null) {
            // Color.Unspecified leaves the vector's own colours untinted.
            Icon(icon, contentDescription = null, modifier = Modifier.size(32.dp), tint = Color.Unspecified)
        } else {
            GlideImage(model = subtitle, modifier = Modifier.size(32.dp))
        }
        // The label wraps inside the fixed 72dp width and is cut with an ellipsis after two lines.
        Text(
            text,
            style = LocalTypography.current.bodySm,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
