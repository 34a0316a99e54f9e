/*
 * Draw callback that fills the triangle above the top-left to bottom-right diagonal, rounding its
 * top-right corner with a quadratic curve.
 */
package app.booking

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CornerTriangleCanvas(
    private val cornerFraction: Float,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val width = size.width
        val height = size.height
        // The corner inset scales with width; with cornerFraction 0.1 on a 200px-wide cell, the
        // curve starts 20px before the right edge and ends 20px down it.
        val triangleSize = cornerFraction * width

        // Triangle above the diagonal, with its top-right corner rounded
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(width - triangleSize, 0f)
            quadraticTo(width, 0f, width, triangleSize)
            lineTo(width, height)
            lineTo(0f, 0f)
            close()
        }

        drawPath(path, color)
    }
}
