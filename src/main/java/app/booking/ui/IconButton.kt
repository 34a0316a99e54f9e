/*
 * Renders a fixed 44dp square help-question button with a border in the secondary text color and a
 * centered 20dp icon, calling onClick on tap.
 */
package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import icons2.helpQuestionIcon

@Composable
fun ClickableIcon(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val colors = LocalOtgColors.current
    val shapes = LocalOtgShapes.current

    // Clip comes before border, background and clickable, so the tap ripple stays inside the
    // shape. The background is given as RectangleShape but is still cut to the clipped outline.
    Box(
        modifier = modifier
            .size(44.dp)
            .clip(shapes.normal)
            .border(1.dp, colors.textSecondary, shapes.normal)
            .background(Color.White, RectangleShape)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = helpQuestionIcon(),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.textSecondary
        )
    }
}
