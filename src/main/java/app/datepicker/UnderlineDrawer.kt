/*
 * Draws the content, then a 1dp line with rounded ends across its full width, in color with alpha
 * set to 0.6.
 */
package app.datepicker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

class UnderlineDrawer(private val color: Color) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope): Unit = with(scope) {
        drawContent()
        // Raising y by half the 1dp stroke puts the stroke's lower edge on the vertical center. At
        // density 2 with a 20px height, y is 9 and the stroke covers 8 to 10.
        val y = center.y - 0.5.dp.toPx()
        drawLine(
            color = color.copy(alpha = 0.6f),
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = 1.dp.toPx(),
            cap = StrokeCap.Round
        )
    }
}
