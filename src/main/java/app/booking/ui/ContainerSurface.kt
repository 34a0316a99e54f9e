/*
 * Draws a full-width themed container. A Box gets a 1 dp border and a background, both in the
 * theme's medium shape, and 10 dp of inner padding. The caller's content sits inside that padding,
 * aligned to the top start.
 */
package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes

@Composable
fun ContainerSurface(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.surface,
    content: @Composable () -> Unit,
) {
    val shape = LocalOtgShapes.current.medium
    // Modifier order matters. The caller's modifier is applied first, so its own size or padding
    // lands outside the border. Border and background come before the padding, so the 10 dp inset
    // sits inside the outline.
    Box(
        modifier = modifier.fillMaxWidth().border(Dp(1f), LocalAppColors.current.border, shape)
            .background(color, shape).padding(Dp(10f)),
        propagateMinConstraints = false,
        contentAlignment = Alignment.TopStart,
    ) { content() }
}
