/*
 * Fills a placeholder with one color, as a plain rectangle for RectangleShape or as the shape's
 * outline otherwise. It returns the outline it used so the caller can pass it back as the cache
 * next time.
 */
package placeholder

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

object PlaceholderPainter {
    @JvmStatic
    fun drawBrush(
        drawScope: DrawScope,
        shaderFactory: Shape,
        color: Color,
        shaderProgress: Float,
        cacheBrush: Outline?,
        layoutDirection: LayoutDirection?,
        size: Size?
    ): Outline? {
        var brush: Outline? = null
        // For RectangleShape the area is filled with the color, and the method returns null, so nothing is
        // cached.
        if (shaderFactory === RectangleShape) {
            drawScope.drawRect(color)
        } else {
            val drawSize = drawScope.size
            // Reuse needs a recorded size equal to the current one and the same layout direction.
            // On a first draw the size is null, so a fresh outline is created.
            if (size != null && drawSize == size && drawScope.layoutDirection == layoutDirection) {
                brush = cacheBrush
            }
            if (brush == null) {
                brush = shaderFactory.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
            }
            drawScope.drawOutline(brush, color)
        }
        return brush
    }
}
