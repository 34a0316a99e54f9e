/*
 * Builds a 16 by 16 plus-sign icon on the first read of Vector and caches it, and later reads
 * return the stored ImageVector. One NonZero path draws it, and its single contour traces the
 * whole outline of the cross.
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

object VectorIcon {
    /**
     * Null until the first read of Vector, then holds the cached vector.
     */
    private var _vector: ImageVector? = null

    val Vector: ImageVector
        get() {
            // The !! is needed because Kotlin cannot smart-cast a mutable property after a null
            // check.
            if (_vector != null) return _vector!!
            _vector = ImageVector.Builder(
                name = "Vector",
                defaultWidth = 16.dp,
                defaultHeight = 16.dp,
                viewportWidth = 16f,
                viewportHeight = 16f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Each arm is 1.666 units thick (7.167 to 8.833) and runs to the viewport
                    // edge; a curve through the edge point, for example (8, 0) at the top, rounds
                    // its end.
                    moveTo(15.167f, 7.167f)
                    horizontalLineTo(8.833f)
                    verticalLineTo(0.833f)
                    curveTo(8.833f, 0.375f, 8.458f, 0f, 8f, 0f)
                    curveTo(7.542f, 0f, 7.167f, 0.375f, 7.167f, 0.833f)
                    verticalLineTo(7.167f)
                    horizontalLineTo(0.833f)
                    curveTo(0.375f, 7.167f, 0f, 7.542f, 0f, 8f)
                    curveTo(0f, 8.458f, 0.375f, 8.833f, 0.833f, 8.833f)
                    horizontalLineTo(7.167f)
                    verticalLineTo(15.167f)
                    curveTo(7.167f, 15.625f, 7.542f, 16f, 8f, 16f)
                    curveTo(8.458f, 16f, 8.833f, 15.625f, 8.833f, 15.167f)
                    verticalLineTo(8.833f)
                    horizontalLineTo(15.167f)
                    curveTo(15.625f, 8.833f, 16f, 8.458f, 16f, 8f)
                    curveTo(16f, 7.542f, 15.625f, 7.167f, 15.167f, 7.167f)
                    close()
                }
            }.build()
            // Returns the instance stored above.
            return _vector!!
        }
}
