/*
 * Draws a circular card background into a DrawScope. It first draws the circle outline in
 * fillColor, then adds a filled circle in strokeColor at 10% opacity when that colour is set.
 */
package app.booking.ui4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.jvm.internal.Lambda

internal class CardBackgroundDrawer(
    private val fillColor: Color,
    private val strokeColor: Color
) : Lambda<Unit>(1), (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(
            color = fillColor,
            style = Stroke(width = with(drawScope) { strokeWidth.toPx() })
        )
        // With Color.Unspecified as strokeColor, only the outline is drawn.
        if (strokeColor != Color.Unspecified) {
            drawScope.drawCircle(
                color = strokeColor,
                alpha = 0.1f
            )
        }
    }
}
