package app.booking.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBorderLines(private val color: Color): (DrawScope) -> Unit{

    override fun invoke(drawBehind: DrawScope) {

        val width = drawBehind.size.width
        // Inset 2 px so the 3 px stroke, centred on y, stays inside the bounds; for example,
        // height 50 gives y = 48 and a stroke spanning 46.5 to 49.5.
        val y     = drawBehind.size.height - 2.0f

        // Bottom
        drawBehind.drawLine(
            color       = color,
            start       = Offset(0f, y),
            end         = Offset(width, y),
            strokeWidth = 3.0f
        )

        // Top
        drawBehind.drawLine(
            color       = color,
            start       = Offset(0f, 2.0f),
            end         = Offset(width, 2.0f),
            strokeWidth = 3.0f
        )
    }
}
