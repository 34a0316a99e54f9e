/*
 * Builds a 16 by 17 vector icon on the first read of VectorOne and caches it; the builder names it
 * "Vector (1)", and later reads return the stored ImageVector. It is one NonZero path: an outer
 * contour plus four rectangular holes. The outer contour has a wide top band, a slightly narrower
 * lower body, and two slanted strokes above that meet at (8, 3.525).
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object VectorOneIcon {
    /**
     * Null until the first read of VectorOne, then holds the built vector for reuse.
     */
    private var _vectorOne: ImageVector? = null

    val VectorOne: ImageVector
        get() {
            // The !! is needed because a mutable property is not smart-cast after the null check.
            if (_vectorOne != null) return _vectorOne!!
            _vectorOne = ImageVector.Builder(
                name = "Vector (1)",
                defaultWidth = 16.dp,
                defaultHeight = 17.dp,
                viewportWidth = 16f,
                viewportHeight = 17f
            ).apply {
                // All four hole subpaths wind opposite to the outer contour, which is why NonZero
                // leaves them empty; a hole drawn the other way would be filled.
                path(
                    fill = SolidColor(Color(0xFF9933FF)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Outer contour: the top band spans x 0.25 to 15.75 from y 4.025 to about
                    // 10.3, then steps in to x 1.025 and 14.975 for the body down to y 16.425, and
                    // the two strokes rise from the band's top edge.
                    moveTo(15.067f, 4.692f)
                    curveTo(14.633f, 4.267f, 14.058f, 4.025f, 13.442f, 4.025f)
                    horizontalLineTo(9.5f)
                    lineTo(10.933f, 2.117f)
                    curveTo(11.183f, 1.783f, 11.117f, 1.317f, 10.783f, 1.067f)
                    curveTo(10.45f, 0.817f, 9.983f, 0.883f, 9.733f, 1.217f)
                    lineTo(8f, 3.525f)
                    lineTo(6.267f, 1.217f)
                    curveTo(6.017f, 0.883f, 5.55f, 0.817f, 5.217f, 1.067f)
                    curveTo(4.883f, 1.317f, 4.817f, 1.783f, 5.067f, 2.117f)
                    lineTo(6.5f, 4.025f)
                    horizontalLineTo(2.558f)
                    curveTo(1.95f, 4.025f, 1.375f, 4.258f, 0.933f, 4.692f)
                    curveTo(0.5f, 5.125f, 0.258f, 5.692f, 0.25f, 6.317f)
                    verticalLineTo(8.675f)
                    curveTo(0.25f, 9.283f, 0.5f, 9.858f, 0.933f, 10.292f)
                    curveTo(0.958f, 10.317f, 1f, 10.342f, 1.025f, 10.367f)
                    verticalLineTo(14.142f)
                    curveTo(1.025f, 14.75f, 1.275f, 15.325f, 1.708f, 15.758f)
                    curveTo(2.142f, 16.183f, 2.717f, 16.425f, 3.333f, 16.425f)
                    horizontalLineTo(12.667f)
                    curveTo(13.275f, 16.425f, 13.85f, 16.192f, 14.292f, 15.758f)
                    curveTo(14.725f, 15.325f, 14.967f, 14.758f, 14.975f, 14.133f)
                    verticalLineTo(10.367f)
                    curveTo(14.975f, 10.367f, 15.042f, 10.317f, 15.067f, 10.292f)
                    curveTo(15.5f, 9.867f, 15.742f, 9.292f, 15.75f, 8.667f)
                    verticalLineTo(6.308f)
                    curveTo(15.75f, 5.7f, 15.5f, 5.125f, 15.067f, 4.692f)
                    close()
                    // Upper-right hole spans x 8.733 to 14.25 and y 5.525 to 9.458; the upper-left
                    // hole ends at x 7.233, which leaves a 1.5-wide vertical divider between them.
                    moveTo(14.008f, 5.758f)
                    curveTo(14.158f, 5.908f, 14.242f, 6.117f, 14.25f, 6.317f)
                    verticalLineTo(8.658f)
                    curveTo(14.25f, 8.875f, 14.167f, 9.075f, 14.008f, 9.225f)
                    curveTo(13.858f, 9.375f, 13.65f, 9.458f, 13.442f, 9.458f)
                    horizontalLineTo(8.733f)
                    verticalLineTo(5.525f)
                    horizontalLineTo(13.442f)
                    curveTo(13.658f, 5.525f, 13.858f, 5.608f, 14.008f, 5.758f)
                    close()
                    // Upper-left hole spans x 1.75 to 7.233 and y 5.525 to 9.45, which places it
                    // 1.5 units in from the band's left and top edges.
                    moveTo(1.75f, 6.325f)
                    curveTo(1.75f, 6.117f, 1.842f, 5.908f, 1.992f, 5.758f)
                    curveTo(2.142f, 5.608f, 2.342f, 5.525f, 2.558f, 5.525f)
                    horizontalLineTo(7.233f)
                    verticalLineTo(9.45f)
                    horizontalLineTo(2.558f)
                    curveTo(2.342f, 9.45f, 2.142f, 9.367f, 1.992f, 9.217f)
                    curveTo(1.842f, 9.067f, 1.758f, 8.867f, 1.75f, 8.658f)
                    verticalLineTo(6.317f)
                    verticalLineTo(6.325f)
                    close()
                    // Lower-left hole spans x 2.525 to 7.233 and y 10.95 to 14.908; the 1.5-unit
                    // gap above it, from y 9.45 to 10.95, forms the horizontal divider between
                    // band and body.
                    moveTo(2.767f, 14.683f)
                    curveTo(2.617f, 14.533f, 2.533f, 14.325f, 2.525f, 14.125f)
                    verticalLineTo(10.95f)
                    curveTo(2.525f, 10.95f, 2.542f, 10.95f, 2.55f, 10.95f)
                    horizontalLineTo(7.233f)
                    verticalLineTo(14.908f)
                    horizontalLineTo(3.333f)
                    curveTo(3.117f, 14.908f, 2.917f, 14.825f, 2.767f, 14.675f)
                    verticalLineTo(14.683f)
                    close()
                    // Lower-right hole spans x 8.75 to 13.475 and y 10.958 to 14.917, 1.5 units
                    // inside the body's right edge at x 14.975.
                    moveTo(13.475f, 14.117f)
                    curveTo(13.475f, 14.325f, 13.383f, 14.533f, 13.233f, 14.683f)
                    curveTo(13.083f, 14.833f, 12.883f, 14.917f, 12.667f, 14.917f)
                    horizontalLineTo(8.75f)
                    verticalLineTo(10.958f)
                    horizontalLineTo(13.442f)
                    curveTo(13.442f, 10.958f, 13.458f, 10.958f, 13.467f, 10.958f)
                    verticalLineTo(14.125f)
                    lineTo(13.475f, 14.117f)
                    close()
                }
            }.build()
            // Returns the vector stored above.
            return _vectorOne!!
        }
}
