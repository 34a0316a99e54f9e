/*
 * Draws a square Canvas of the given size, using a CornerTriangleCanvas built from fraction and
 * trackColor as its draw block.
 */
package app.booking

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.LocalOtgColors

@Composable
fun LinearProgress(
    modifier: Modifier = Modifier,
    size: Dp,
    trackColor: Color = LocalOtgColors.current.primary,
    fraction: Float = 0.25f
) {
    // Remembered by fraction and trackColor, so only a change in either builds a new draw block.
    Canvas(
        modifier.size(size),
        remember(fraction, trackColor) { CornerTriangleCanvas(fraction, trackColor) }
    )
}
