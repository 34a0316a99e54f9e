/*
 * Draws a full-width, 42 dp tall outlined button that calls onClick when any part of its bordered
 * area is tapped, with a plus sign made of two thin bars centred beside the text label. The
 * border, the plus sign and the text all take the primary colour from LocalAppColors, so the
 * button follows whatever theme is in scope.
 */
package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import app.theme.LocalAppTypography

@Composable
fun ClickableText(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The padding comes after clickable in the chain, so the 8 dp inset still reacts to taps. When
    // enabled is false, taps are ignored but the colours stay the same.
    Row(
        modifier = modifier
            .height(42.dp)
            .border(1.dp, LocalAppColors.current.primary, LocalOtgShapes.current.small)
            .clickable(enabled = enabled) { onClick() }
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // plus sign drawn from two crossed bars
        Box {
            Box(
                Modifier
                    .size(12.dp, 1.6.dp)
                    .background(LocalAppColors.current.primary, RectangleShape)
            )
            // Rotation changes only the drawing, not the layout, so the outer Box stays 12 by 1.6
            // dp. This bar draws about 5.2 dp above and below it, which the 42 dp row has room
            // for.
            Box(
                Modifier
                    .rotate(90f)
                    .size(12.dp, 1.6.dp)
                    .background(LocalAppColors.current.primary, RectangleShape)
            )
        }
        Spacer(Modifier.width(4.dp))
        Text(
            text = text,
            color = LocalAppColors.current.primary,
            style = LocalAppTypography.current.buttonMd,
        )
    }
}
