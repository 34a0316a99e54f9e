/*
 * Draws decorative 24dp icons tinted with the theme's onSurfaceVariant color. A vector image is
 * wrapped in a remembered painter and handed to the painter overload, so both entry points render
 * the same way.
 */
package app.booking.ui4

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

@Composable
fun ResourceIcon(imageVector: ImageVector) {
    PainterIcon(painter = rememberVectorPainter(imageVector))
}

@Composable
fun PainterIcon(painter: Painter) {
    // Icon reads LocalContentColor for its tint, so this provider replaces whatever color the
    // caller's surface would otherwise pass down.
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
