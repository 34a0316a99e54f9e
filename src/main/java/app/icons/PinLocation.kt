/*
 * Draws a 24 dp pin-style icon as an ImageVector, built once on the first read and cached in a
 * file-private field. The icon has three filled paths. The first is a black open ring near the
 * bottom of the canvas. The second is a colored outer shape with a round hole cut out. The third
 * is a small shape drawn inside that hole. Callers that pass Color.Unspecified as the tint keep
 * these built-in colors.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val PinLocation: ImageVector
    get() {
        // Returns the cached instance on every call after the first, so the builder runs only
        // once.
        if (pinLocation != null) {
            return pinLocation!!
        }
        // With autoMirror = false, the vector is not flipped horizontally in right-to-left
        // layouts.
        pinLocation = ImageVector.Builder(
            name = "PinLocation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // Every argument is spelled out here. Because stroke is null, the stroke alpha, width,
            // cap, join and miter values have no visible effect, and only the black fill is drawn.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f
            ) {
                // The contour traces a band that curves under the point (12, 20.09) and out to x
                // 2.72 and x 21.32. It wraps around the bottom of the pin area between y 13.77 and
                // 21.89.
                moveTo(18.24f, 13.77f)
                curveTo(17.78f, 13.57f, 17.25f, 13.77f, 17.06f, 14.24f)
                curveTo(16.86f, 14.7f, 17.06f, 15.23f, 17.53f, 15.42f)
                curveTo(18.77f, 15.96f, 19.51f, 16.65f, 19.51f, 17.26f)
                curveTo(19.51f, 18.44f, 16.66f, 20.09f, 12.01f, 20.09f)
                curveTo(7.36f, 20.09f, 4.51f, 18.44f, 4.51f, 17.26f)
                curveTo(4.51f, 16.65f, 5.25f, 15.96f, 6.49f, 15.42f)
                curveTo(6.95f, 15.22f, 7.15f, 14.69f, 6.96f, 14.24f)
                curveTo(6.76f, 13.78f, 6.23f, 13.58f, 5.78f, 13.77f)
                curveTo(3.81f, 14.63f, 2.72f, 15.87f, 2.72f, 17.26f)
                curveTo(2.72f, 19.9f, 6.72f, 21.89f, 12.02f, 21.89f)
                curveTo(17.32f, 21.89f, 21.32f, 19.9f, 21.32f, 17.26f)
                curveTo(21.32f, 15.87f, 20.23f, 14.63f, 18.26f, 13.77f)
                // The last cubic stops at x 18.26. This step returns the pen to the start x of
                // 18.24 before closing.
                horizontalLineTo(18.24f)
                close()
            }
            // The first subpath runs up the right side, across the top and down the left, which is
            // counter-clockwise on screen. The second subpath, an oval centered at (12, 8), runs
            // clockwise. Under the builder's default non-zero fill rule, opposite windings cancel,
            // so the oval becomes a hole.
            path(fill = SolidColor(Color(0xFFF03E58))) {
                moveTo(9.19f, 14.36f)
                lineTo(11.28f, 17.61f)
                curveTo(11.61f, 18.13f, 12.39f, 18.13f, 12.73f, 17.61f)
                lineTo(14.94f, 14.17f)
                lineTo(16.8f, 11.28f)
                curveTo(17.41f, 10.3f, 17.72f, 9.17f, 17.7f, 8.02f)
                curveTo(17.7f, 4.6f, 15.0f, 1.84f, 11.73f, 2.01f)
                curveTo(8.77f, 2.15f, 6.39f, 4.72f, 6.3f, 7.85f)
                curveTo(6.26f, 9.06f, 6.58f, 10.25f, 7.2f, 11.29f)
                lineTo(9.18f, 14.37f)
                lineTo(9.19f, 14.36f)
                close()
                moveTo(12.0f, 3.88f)
                curveTo(14.15f, 3.88f, 15.89f, 5.72f, 15.89f, 8.0f)
                curveTo(15.89f, 10.28f, 14.15f, 12.12f, 12.0f, 12.12f)
                curveTo(9.85f, 12.12f, 8.11f, 10.28f, 8.11f, 8.0f)
                curveTo(8.11f, 5.72f, 9.85f, 3.88f, 12.0f, 3.88f)
                close()
            }
            path(fill = SolidColor(Color(0xFFF03E58))) {
                // This small shape spans x 11.03 to 12.99 and y 5.0 to 10.89, so it sits inside
                // the oval hole of the previous path.
                moveTo(11.1f, 10.49f)
                lineTo(12.87f, 10.89f)
                curveTo(12.87f, 10.89f, 12.9f, 10.89f, 12.92f, 10.89f)
                curveTo(12.94f, 10.89f, 12.95f, 10.88f, 12.96f, 10.87f)
                curveTo(12.97f, 10.86f, 12.98f, 10.85f, 12.99f, 10.83f)
                curveTo(13.0f, 10.81f, 12.99f, 10.8f, 12.99f, 10.79f)
                verticalLineTo(5.09f)
                curveTo(12.99f, 5.09f, 12.99f, 5.06f, 12.99f, 5.05f)
                curveTo(12.99f, 5.04f, 12.97f, 5.02f, 12.96f, 5.02f)
                curveTo(12.95f, 5.02f, 12.93f, 5.0f, 12.92f, 5.0f)
                curveTo(12.91f, 5.0f, 12.89f, 5.0f, 12.88f, 5.0f)
                lineTo(11.11f, 5.41f)
                curveTo(11.11f, 5.41f, 11.07f, 5.43f, 11.05f, 5.45f)
                curveTo(11.04f, 5.47f, 11.03f, 5.49f, 11.03f, 5.51f)
                verticalLineTo(10.4f)
                curveTo(11.03f, 10.4f, 11.04f, 10.44f, 11.05f, 10.46f)
                curveTo(11.06f, 10.48f, 11.08f, 10.49f, 11.1f, 10.5f)
                verticalLineTo(10.49f)
                close()
            }
        }.build()
        return pinLocation!!
    }

private var pinLocation: ImageVector? = null
