/*
 * Builds a 24 by 24 dp vector icon from one filled path and keeps it in a private field, so the
 * path is constructed only once. The Icon getter checks that field first. On the first read it
 * runs the builder, stores the result and returns it, and later reads return that same instance.
 * The path holds two closed outlines, one inside the other, wound in opposite directions, so under
 * NonZero fill only the band between them is painted.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object EmptyInstantIcon {
    /**
     * Cache for the built vector; null means not yet built, and only the Icon getter assigns it.
     */
    private var icon: ImageVector? = null

    val Icon: ImageVector
        get() {
            // The early return skips the whole path construction once the cache is filled, so that
            // cost is paid on the first read only.
            icon?.let { return it }

            // The viewport matches the default size, so at 24 dp one path unit is one dp: the
            // point (12.27, 3.35) sits about 12 dp in and 3 dp down.
            val vector = ImageVector.Builder(
                name = "EmptyInstant",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // First path with fill
                addPath(
                    pathData = PathBuilder().apply {
                        // The outer outline starts at the bottom tip, runs to the left point near
                        // x 5, up to the top near (12.27, 3.35), over to the right near x 19 and
                        // back down. Because y grows downward, that is clockwise on screen.
                        moveTo(10.5f, 21.2f)
                        curveTo(10.3f, 21.2f, 10.1f, 21.16f, 9.9f, 21.09f)
                        curveTo(9.26f, 20.85f, 8.84f, 20.25f, 8.84f, 19.57f)
                        curveTo(8.84f, 19.51f, 8.85f, 19.44f, 8.87f, 19.38f)
                        lineTo(10.49f, 14.48f)
                        lineTo(6.58f, 13.74f)
                        curveTo(5.95f, 13.72f, 5.4f, 13.35f, 5.14f, 12.78f)
                        curveTo(4.87f, 12.19f, 4.97f, 11.52f, 5.4f, 11.03f)
                        lineTo(12.27f, 3.35f)
                        curveTo(12.73f, 2.83f, 13.44f, 2.66f, 14.09f, 2.91f)
                        curveTo(14.73f, 3.15f, 15.15f, 3.75f, 15.15f, 4.43f)
                        curveTo(15.15f, 4.49f, 15.14f, 4.56f, 15.12f, 4.62f)
                        lineTo(13.49f, 9.52f)
                        lineTo(17.42f, 10.26f)
                        curveTo(18.06f, 10.28f, 18.61f, 10.65f, 18.87f, 11.23f)
                        curveTo(19.13f, 11.82f, 19.03f, 12.49f, 18.6f, 12.97f)
                        lineTo(11.74f, 20.65f)
                        curveTo(11.42f, 21.01f, 10.98f, 21.2f, 10.52f, 21.2f)
                        horizontalLineTo(10.5f)
                        close()
                        // The inner outline runs bottom, right, top, left, which is the reverse
                        // direction of the outer one. Under NonZero its winding cancels the
                        // outer's, so the interior stays unpainted and the shape reads as a hollow
                        // outline rather than a solid.
                        moveTo(10.05f, 19.65f)
                        curveTo(10.08f, 19.86f, 10.25f, 19.94f, 10.33f, 19.97f)
                        curveTo(10.4f, 20.0f, 10.64f, 20.07f, 10.83f, 19.85f)
                        lineTo(17.69f, 12.17f)
                        curveTo(17.86f, 11.98f, 17.8f, 11.79f, 17.76f, 11.72f)
                        curveTo(17.73f, 11.66f, 17.62f, 11.46f, 17.34f, 11.46f)
                        curveTo(17.3f, 11.46f, 17.27f, 11.46f, 17.23f, 11.46f)
                        lineTo(12.58f, 10.59f)
                        curveTo(12.41f, 10.56f, 12.26f, 10.45f, 12.17f, 10.3f)
                        curveTo(12.08f, 10.15f, 12.06f, 9.97f, 12.12f, 9.81f)
                        lineTo(13.93f, 4.37f)
                        curveTo(13.9f, 4.16f, 13.73f, 4.08f, 13.65f, 4.05f)
                        curveTo(13.58f, 4.02f, 13.34f, 3.96f, 13.15f, 4.17f)
                        lineTo(6.29f, 11.85f)
                        curveTo(6.13f, 12.03f, 6.19f, 12.23f, 6.22f, 12.31f)
                        curveTo(6.25f, 12.37f, 6.36f, 12.57f, 6.63f, 12.57f)
                        curveTo(6.67f, 12.57f, 6.7f, 12.57f, 6.74f, 12.57f)
                        lineTo(11.37f, 13.44f)
                        curveTo(11.54f, 13.47f, 11.69f, 13.58f, 11.78f, 13.73f)
                        curveTo(11.87f, 13.88f, 11.89f, 14.06f, 11.83f, 14.22f)
                        lineTo(10.04f, 19.66f)
                        lineTo(10.05f, 19.65f)
                        close()
                    }.nodes,
                    stroke = null,
                    fill = SolidColor(Color.Black),
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                )
            }.build()

            // Storing the vector before returning sends the next read of Icon down the
            // early-return path.
            icon = vector
            return vector
        }
}
