/*
 * Fills a rounded box with a solid color, by default the theme's box background. The box takes a
 * share of the available width and all of the available height.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors

@Composable
fun BackgroundBox(
    modifier: Modifier = Modifier,
    widthFraction : Float = 0.8f,
    cornerRadius : Int = 12,
    color: Color = LocalOtgColors.current.boxBackground
) {
    // fillMaxWidth scales the incoming maximum width, so 0.8 in a 300 dp slot gives 240 dp, and a
    // cornerRadius of 12 rounds each corner by 12 dp.
    Box(
        modifier
            .fillMaxWidth(widthFraction)
            .background(color = color, shape = RoundedCornerShape(cornerRadius.dp))
            .fillMaxHeight()
    )
}
