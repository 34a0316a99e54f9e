/*
 * Lazily builds a 24×24 dp filled plus sign with rounded arm ends, with no stroke. The private
 * field caches the result, so the builder runs only on the first read.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val IncreaseIcon: ImageVector
    get() {
        if (_Increase != null) {
            return _Increase!!
        } else {
            // Setting autoMirror to false leaves the shape unflipped in right-to-left layouts.
            _Increase = ImageVector.Builder(
                name = "Increase",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false,
            ).apply { path(
                fill = SolidColor(Color.Black), stroke = null, strokeLineWidth = 1.0f,
                strokeLineCap = Butt, strokeLineJoin = Bevel, strokeLineMiter = 1.0f,
                pathFillType = NonZero
            ) {
                // A single outline runs around all four arms. Each arm is 2 units wide (11 to 13)
                // and reaches 9.6 from the center 12, ending at 2.4 or 21.6. Each end is rounded
                // by two radius-1 quarter arcs with control offsets of 0.55, for example 13.0 to
                // 12.55.
                moveTo(20.6f, 11.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(3.4f)
                curveTo(13.0f, 2.85f, 12.55f, 2.4f, 12.0f, 2.4f)
                curveTo(11.45f, 2.4f, 11.0f, 2.85f, 11.0f, 3.4f)
                verticalLineTo(11.0f)
                horizontalLineTo(3.4f)
                curveTo(2.85f, 11.0f, 2.4f, 11.45f, 2.4f, 12.0f)
                curveTo(2.4f, 12.55f, 2.85f, 13.0f, 3.4f, 13.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(20.6f)
                curveTo(11.0f, 21.15f, 11.45f, 21.6f, 12.0f, 21.6f)
                curveTo(12.55f, 21.6f, 13.0f, 21.15f, 13.0f, 20.6f)
                verticalLineTo(13.0f)
                horizontalLineTo(20.6f)
                curveTo(21.15f, 13.0f, 21.6f, 12.55f, 21.6f, 12.0f)
                curveTo(21.6f, 11.45f, 21.15f, 11.0f, 20.6f, 11.0f)
                close()
            } }.build()

            return _Increase!!
        }
    }

/**
 * Holds the built image after the first read and is null before it.
 */
private var _Increase: ImageVector? = null
