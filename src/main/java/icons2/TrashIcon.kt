/*
 * Lazily builds a 16×17 dp trash-can image from three filled paths in one opaque color with no
 * stroke. Like the other icon getters, it caches the image in the private field after the first
 * read. The first path holds the lid bar, handle dome and body outline. Its inner contours run
 * against the outer one, so the NonZero rule cuts them out as holes. The other two paths add the
 * vertical slots inside the body.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val TrashIcon: ImageVector
    get() {
        if (_Trash != null) {
            return _Trash!!
        }
        _Trash = ImageVector.Builder(
            name = "IcTrash", defaultWidth = 16.0.dp, defaultHeight = 17.0.dp,
            viewportWidth = 16.0f, viewportHeight = 17.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xfffd4e3b)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer contour. It runs leftward along the lid bar at y 4.0334, over the handle
                // dome that peaks at y 0.925, and down the left side of the body from 5.5334 to
                // about 16.42. It then crosses the bottom and climbs back up the right side.
                moveTo(14.6668f, 4.0334f)
                horizontalLineTo(13.1335f)
                // Every point of this curve lies on y = 4.0334, so it draws as a straight piece of
                // the bar.
                curveTo(13.1335f, 4.0334f, 13.1168f, 4.0334f, 13.1002f, 4.0334f)
                horizontalLineTo(11.4585f)
                curveTo(11.3668f, 3.2501f, 11.0335f, 2.5167f, 10.4585f, 1.95f)
                curveTo(9.7918f, 1.2917f, 8.9085f, 0.925f, 7.9668f, 0.925f)
                curveTo(7.0252f, 0.925f, 6.1418f, 1.2917f, 5.4752f, 1.95f)
                curveTo(4.9002f, 2.5167f, 4.5668f, 3.2501f, 4.4752f, 4.0334f)
                horizontalLineTo(2.9002f)
                curveTo(2.9002f, 4.0334f, 2.8752f, 4.0334f, 2.8668f, 4.0334f)
                horizontalLineTo(1.3335f)
                // Rounded left end of the lid bar, made of two quarter arcs of radius 0.75 between
                // y 4.0334 and 5.5334.
                curveTo(0.9168f, 4.0334f, 0.5835f, 4.3667f, 0.5835f, 4.7834f)
                curveTo(0.5835f, 5.2f, 0.9168f, 5.5334f, 1.3335f, 5.5334f)
                horizontalLineTo(2.1502f)
                verticalLineTo(14.1084f)
                curveTo(2.1502f, 14.7167f, 2.4002f, 15.3084f, 2.8335f, 15.7417f)
                curveTo(3.2752f, 16.175f, 3.8502f, 16.4167f, 4.4668f, 16.4167f)
                horizontalLineTo(11.5252f)
                curveTo(12.1418f, 16.4167f, 12.7252f, 16.175f, 13.1585f, 15.7417f)
                curveTo(13.5918f, 15.3167f, 13.8418f, 14.7167f, 13.8418f, 14.1084f)
                verticalLineTo(5.5334f)
                horizontalLineTo(14.6585f)
                curveTo(15.0752f, 5.5334f, 15.4085f, 5.2f, 15.4085f, 4.7834f)
                curveTo(15.4085f, 4.3667f, 15.0752f, 4.0334f, 14.6585f, 4.0334f)
                horizontalLineTo(14.6668f)
                close()
                // Handle opening, traced clockwise on screen, opposite to the outer contour, so it
                // becomes a hole. Its lower edge lies on the bar's top at y 4.0334.
                moveTo(6.5335f, 3.0084f)
                curveTo(7.2918f, 2.2501f, 8.6418f, 2.2584f, 9.4085f, 3.0084f)
                curveTo(9.6918f, 3.2917f, 9.8835f, 3.65f, 9.9585f, 4.0334f)
                horizontalLineTo(5.9835f)
                curveTo(6.0585f, 3.65f, 6.2502f, 3.2917f, 6.5335f, 3.0084f)
                close()
                // Body cavity, also traced opposite to the outer contour, so it is cut out. The
                // walls left behind are 1.5 units wide; the left wall, for example, runs from x
                // 2.1502 to 3.6502.
                moveTo(12.3502f, 14.1167f)
                curveTo(12.3502f, 14.3334f, 12.2668f, 14.5334f, 12.1168f, 14.6834f)
                curveTo(11.9585f, 14.8334f, 11.7585f, 14.925f, 11.5335f, 14.925f)
                horizontalLineTo(4.4668f)
                curveTo(4.2502f, 14.925f, 4.0418f, 14.8417f, 3.8835f, 14.6834f)
                curveTo(3.7335f, 14.5334f, 3.6502f, 14.3334f, 3.6502f, 14.1167f)
                verticalLineTo(5.5334f)
                horizontalLineTo(12.3418f)
                verticalLineTo(14.1084f)
                // A short diagonal step back to the contour's start point before close.
                lineTo(12.3502f, 14.1167f)
                close()
            }
            path(
                fill = SolidColor(Color(0xfffd4e3b)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Left slot: a capsule 1.5 wide (x 5.667 to 7.167) running from y 7.1416 to
                // 13.3083. Its ends are rounded with radius 0.75.
                moveTo(6.417f, 13.3083f)
                curveTo(6.8337f, 13.3083f, 7.167f, 12.9749f, 7.167f, 12.5583f)
                verticalLineTo(7.8916f)
                curveTo(7.167f, 7.4749f, 6.8337f, 7.1416f, 6.417f, 7.1416f)
                curveTo(6.0003f, 7.1416f, 5.667f, 7.4749f, 5.667f, 7.8916f)
                verticalLineTo(12.5583f)
                curveTo(5.667f, 12.9749f, 6.0003f, 13.3083f, 6.417f, 13.3083f)
                close()
            }
            path(
                fill = SolidColor(Color(0xfffd4e3b)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Right slot, the same shape shifted right by 9.5918 − 6.417 = 3.1748.
                moveTo(9.5918f, 13.3083f)
                curveTo(10.0085f, 13.3083f, 10.3418f, 12.9749f, 10.3418f, 12.5583f)
                verticalLineTo(7.8916f)
                curveTo(10.3418f, 7.4749f, 10.0085f, 7.1416f, 9.5918f, 7.1416f)
                curveTo(9.1751f, 7.1416f, 8.8418f, 7.4749f, 8.8418f, 7.8916f)
                verticalLineTo(12.5583f)
                curveTo(8.8418f, 12.9749f, 9.1751f, 13.3083f, 9.5918f, 13.3083f)
                close()
            }
        }.build()

        return _Trash!!
    }

/**
 * Cache for the built image. It stays null until the getter first runs.
 */
private var _Trash: ImageVector? = null
