/*
 * Lazily builds a 24×24 dp badge: an eight-cornered outline band with a check mark inside. Both
 * shapes are filled in one opaque color with no stroke. As in the other icon getters, the private
 * field caches the image, so the builder runs on the first read and later reads return that
 * instance. Both paths sit in a group whose transforms are identity values, so they draw in
 * viewport coordinates.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val IsNewIcon : ImageVector
    get() {
        if (_IsNew != null) {
            return _IsNew!!
        }
        _IsNew = ImageVector.Builder(
            name = "IsNew", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            group(
                clipPathData = emptyList(),
                name = "",
                rotate = 0.0f,
                pivotX = 0.0f,
                pivotY = 0.0f,
                scaleX = 1.0f,
                scaleY = 1.0f,
                translationX = 0.0f,
                translationY = 0.0f
            ) {
                path(
                    fill = SolidColor(Color(0xff48484e)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Outer contour, traced bottom → left → top → right. It spans 2 to about 22 on
                    // both axes.
                    moveTo(12.0f, 22.0f)
                    curveTo(11.38f, 22.0f, 10.8f, 21.76f, 10.37f, 21.32f)
                    lineTo(8.79f, 19.74f)
                    horizontalLineTo(6.56f)
                    curveTo(5.29f, 19.74f, 4.25f, 18.7f, 4.25f, 17.43f)
                    verticalLineTo(15.2f)
                    lineTo(2.68f, 13.62f)
                    curveTo(2.24f, 13.18f, 2.0f, 12.6f, 2.0f, 11.99f)
                    curveTo(2.0f, 11.38f, 2.24f, 10.79f, 2.68f, 10.36f)
                    lineTo(4.25f, 8.78f)
                    verticalLineTo(6.55f)
                    curveTo(4.25f, 5.28f, 5.29f, 4.24f, 6.56f, 4.24f)
                    horizontalLineTo(8.79f)
                    lineTo(10.37f, 2.67f)
                    curveTo(11.24f, 1.8f, 12.76f, 1.8f, 13.64f, 2.67f)
                    lineTo(15.21f, 4.24f)
                    horizontalLineTo(17.44f)
                    curveTo(18.71f, 4.24f, 19.75f, 5.28f, 19.75f, 6.55f)
                    verticalLineTo(8.78f)
                    lineTo(21.33f, 10.36f)
                    curveTo(21.77f, 10.8f, 22.01f, 11.38f, 22.01f, 11.99f)
                    curveTo(22.01f, 12.6f, 21.77f, 13.19f, 21.33f, 13.62f)
                    lineTo(19.75f, 15.2f)
                    verticalLineTo(17.43f)
                    curveTo(19.75f, 18.7f, 18.71f, 19.74f, 17.44f, 19.74f)
                    horizontalLineTo(15.21f)
                    lineTo(13.63f, 21.32f)
                    curveTo(13.19f, 21.76f, 12.61f, 22.0f, 12.0f, 22.0f)
                    close()
                    // The inner contour runs the other way (left → bottom → right → top). Under
                    // the NonZero rule its winding cancels the outer one, so it cuts a hole. The
                    // band left behind is about 2 units wide: for example, the left tip sits at x
                    // = 2 outside and x = 4 inside.
                    moveTo(6.56f, 6.25f)
                    curveTo(6.39f, 6.25f, 6.25f, 6.39f, 6.25f, 6.56f)
                    verticalLineTo(9.2f)
                    curveTo(6.25f, 9.46f, 6.14f, 9.72f, 5.96f, 9.91f)
                    lineTo(4.09f, 11.78f)
                    curveTo(4.01f, 11.86f, 4.0f, 11.95f, 4.0f, 12.0f)
                    curveTo(4.0f, 12.05f, 4.01f, 12.14f, 4.09f, 12.22f)
                    lineTo(5.96f, 14.09f)
                    curveTo(6.15f, 14.28f, 6.25f, 14.53f, 6.25f, 14.8f)
                    verticalLineTo(17.44f)
                    curveTo(6.25f, 17.61f, 6.39f, 17.75f, 6.56f, 17.75f)
                    horizontalLineTo(9.2f)
                    curveTo(9.47f, 17.75f, 9.72f, 17.86f, 9.91f, 18.04f)
                    lineTo(11.78f, 19.91f)
                    curveTo(11.94f, 20.07f, 12.06f, 20.07f, 12.22f, 19.91f)
                    lineTo(14.09f, 18.04f)
                    curveTo(14.28f, 17.85f, 14.53f, 17.75f, 14.8f, 17.75f)
                    horizontalLineTo(17.44f)
                    curveTo(17.61f, 17.75f, 17.75f, 17.61f, 17.75f, 17.44f)
                    verticalLineTo(14.8f)
                    curveTo(17.75f, 14.53f, 17.86f, 14.28f, 18.04f, 14.09f)
                    lineTo(19.91f, 12.22f)
                    curveTo(19.99f, 12.14f, 20.0f, 12.05f, 20.0f, 12.0f)
                    curveTo(20.0f, 11.95f, 19.99f, 11.86f, 19.91f, 11.78f)
                    lineTo(18.04f, 9.91f)
                    curveTo(17.85f, 9.72f, 17.75f, 9.47f, 17.75f, 9.2f)
                    verticalLineTo(6.56f)
                    curveTo(17.75f, 6.39f, 17.61f, 6.25f, 17.44f, 6.25f)
                    horizontalLineTo(14.8f)
                    curveTo(14.54f, 6.25f, 14.28f, 6.14f, 14.09f, 5.96f)
                    lineTo(12.22f, 4.09f)
                    curveTo(12.06f, 3.93f, 11.94f, 3.93f, 11.78f, 4.09f)
                    lineTo(9.91f, 5.96f)
                    curveTo(9.72f, 6.15f, 9.47f, 6.25f, 9.2f, 6.25f)
                    // These two steps bring the contour back to its starting x of 6.56 before
                    // close.
                    horizontalLineTo(6.55f)
                    horizontalLineTo(6.56f)
                    close()
                }
                // Check mark drawn as a filled outline. Its outer bend is at (11.21, 15.09), the
                // short arm reaches about (8.13, 12.26) and the long arm about (15.87, 10.58), and
                // the arm ends are rounded.
                path(
                    fill = SolidColor(Color(0xff48484e)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(11.21f, 15.09f)
                    curveTo(10.93f, 15.09f, 10.67f, 14.98f, 10.48f, 14.77f)
                    lineTo(8.13f, 12.26f)
                    curveTo(7.75f, 11.86f, 7.77f, 11.22f, 8.18f, 10.85f)
                    curveTo(8.58f, 10.47f, 9.22f, 10.49f, 9.59f, 10.9f)
                    // Inner bend of the check. It sits 15.09 − 12.63 = 2.46 above the outer bend,
                    // and that gap gives the mark its thickness.
                    lineTo(11.21f, 12.63f)
                    lineTo(14.41f, 9.22f)
                    curveTo(14.79f, 8.82f, 15.42f, 8.8f, 15.82f, 9.17f)
                    curveTo(16.22f, 9.55f, 16.24f, 10.18f, 15.87f, 10.58f)
                    lineTo(11.95f, 14.77f)
                    curveTo(11.76f, 14.97f, 11.5f, 15.09f, 11.22f, 15.09f)
                    horizontalLineTo(11.21f)
                    close()
                }
            }
        }.build()

        return _IsNew!!
    }

/**
 * Cache for the built badge. It stays null until the first read.
 */
private var _IsNew: ImageVector? = null
