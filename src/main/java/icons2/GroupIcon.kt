/*
 * Builds a 14 by 14 vector icon on first access and keeps it in a private file-level nullable
 * field, so later reads return the same instance. The getter runs ImageVector.Builder only while
 * that field is null, adds three filled paths and stores the result. The viewport matches the
 * default size, so one path unit equals one dp and the centre at (7, 7) sits 7 dp from each edge.
 * The paths draw a ring, a short rounded bar and a small disc above the bar.
 */
package icons2

import icons.AppIcons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val AppIcons.Group: ImageVector
    get() {
        // Every access after the first takes this branch and rebuilds nothing.
        if (_Group != null) {
            return _Group!!
        }
        _Group = ImageVector.Builder(
            name = "Group",
            defaultWidth = 14.0.dp,
            defaultHeight = 14.0.dp,
            viewportWidth = 14.0f,
            viewportHeight = 14.0f,
        ).apply {
            // Ring: an outer circle of radius 6.4 around (7, 7), then an inner circle of radius
            // 5.6 traced the other way round, so the NonZero rule leaves the inside unfilled and
            // the ring is 6.4 − 5.6 = 0.8 units thick.
            path(
                fill = SolidColor(Color(0xFF48484E)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(7.0f, 0.6001f)
                curveTo(3.4733f, 0.6001f, 0.6f, 3.4734f, 0.6f, 7.0001f)
                curveTo(0.6f, 10.5268f, 3.4733f, 13.4001f, 7.0f, 13.4001f)
                curveTo(10.5266f, 13.4001f, 13.4f, 10.5268f, 13.4f, 7.0001f)
                curveTo(13.4f, 3.4734f, 10.5266f, 0.6001f, 7.0f, 0.6001f)
                close()
                moveTo(7.0f, 12.6001f)
                curveTo(3.9133f, 12.6001f, 1.4f, 10.0868f, 1.4f, 7.0001f)
                curveTo(1.4f, 3.9134f, 3.9133f, 1.4001f, 7.0f, 1.4001f)
                curveTo(10.0866f, 1.4001f, 12.6f, 3.9134f, 12.6f, 7.0001f)
                curveTo(12.6f, 10.0868f, 10.0866f, 12.6001f, 7.0f, 12.6001f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF48484E)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Vertical bar 0.8 wide (x 6.6 to 7.4) running from about y 6.33 to 10.87, with
                // both ends rounded by curves of radius 0.4.
                moveTo(7.0f, 6.3335f)
                curveTo(6.78f, 6.3335f, 6.6f, 6.5135f, 6.6f, 6.7335f)
                verticalLineTo(10.4668f)
                curveTo(6.6f, 10.6868f, 6.78f, 10.8668f, 7.0f, 10.8668f)
                curveTo(7.22f, 10.8668f, 7.4f, 10.6868f, 7.4f, 10.4668f)
                verticalLineTo(6.7335f)
                curveTo(7.4f, 6.5135f, 7.22f, 6.3335f, 7.0f, 6.3335f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF48484E)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Disc of radius about 0.87 centred at (7, 4.07), just above the bar.
                moveTo(7.0f, 3.2002f)
                curveTo(6.52f, 3.2002f, 6.1333f, 3.5869f, 6.1333f, 4.0669f)
                curveTo(6.1333f, 4.5469f, 6.52f, 4.9335f, 7.0f, 4.9335f)
                curveTo(7.48f, 4.9335f, 7.8666f, 4.5469f, 7.8666f, 4.0669f)
                curveTo(7.8666f, 3.5869f, 7.48f, 3.2002f, 7.0f, 3.2002f)
                close()
                // Circle of radius about 0.067 on the same centre, wound opposite to the outer
                // one, so NonZero leaves a tiny unfilled spot in the disc.
                moveTo(7.0f, 4.1335f)
                curveTo(6.96f, 4.1335f, 6.9333f, 4.1069f, 6.9333f, 4.0669f)
                curveTo(6.9333f, 4.0269f, 6.96f, 4.0002f, 7.0f, 4.0002f)
                curveTo(7.04f, 4.0002f, 7.0666f, 4.0269f, 7.0666f, 4.0669f)
                curveTo(7.0666f, 4.1069f, 7.04f, 4.1335f, 7.0f, 4.1335f)
                close()
            }
        }.build()
        // The field was assigned just above, so this returns the vector that was just built.
        return _Group!!
    }

private var _Group: ImageVector? = null
