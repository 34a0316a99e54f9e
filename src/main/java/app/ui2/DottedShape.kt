package app.ui2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * A dotted line's shape: dashes [step] long, each followed by an equal gap, along the width of the
 * area it fills (the room guarantee's dividers).
 */
class DottedShape(private val step: Dp) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val stepPx = with(density) { step.toPx() }.coerceAtLeast(1f)
        val path = Path()
        var x = 0f
        while (x < size.width) {
            path.addRect(Rect(x, 0f, minOf(x + stepPx / 2, size.width), size.height))
            x += stepPx
        }
        return Outline.Generic(path)
    }
}
