/*
 * Provides a 24 by 24 dp vector icon that is built on first use from one filled path and then
 * cached in a private field. Reading Icon returns the cached vector if there is one; otherwise it
 * builds the vector, stores it and returns it. The path is two closed curves, outer then inner,
 * and their opposite windings leave only a curved band filled.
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

object EmptyNightlyIcon {
    private var icon: ImageVector? = null

    val Icon: ImageVector
        get() {
            icon?.let { return it }

            val vector = ImageVector.Builder(
                name = "EmptyNightly",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // First path with fill
                addPath(
                    pathData = PathBuilder().apply {
                        // The outer curve starts at the bottom (11.18, 20.4) and sweeps to the
                        // lower left near x 3.35. It then cuts inward through (12.35, 12.42),
                        // reaches the top near (12.91, 2.83) and returns down the right side past
                        // x 18.21, which is clockwise on screen.
                        moveTo(11.18f, 20.4f)
                        curveTo(9.27f, 20.4f, 7.42f, 19.77f, 5.87f, 18.59f)
                        curveTo(4.84f, 17.8f, 3.99f, 16.78f, 3.35f, 15.56f)
                        curveTo(3.09f, 15.06f, 3.19f, 14.43f, 3.6f, 14.03f)
                        curveTo(4.01f, 13.63f, 4.65f, 13.56f, 5.14f, 13.85f)
                        curveTo(7.56f, 15.28f, 10.66f, 14.66f, 12.35f, 12.42f)
                        curveTo(14.04f, 10.17f, 13.8f, 6.99f, 11.78f, 5.02f)
                        curveTo(11.37f, 4.62f, 11.27f, 4.01f, 11.53f, 3.51f)
                        curveTo(11.79f, 3.01f, 12.35f, 2.72f, 12.91f, 2.83f)
                        curveTo(14.17f, 3.07f, 15.45f, 3.65f, 16.52f, 4.47f)
                        curveTo(20.38f, 7.43f, 21.14f, 13.0f, 18.21f, 16.89f)
                        curveTo(16.78f, 18.79f, 14.71f, 20.01f, 12.38f, 20.33f)
                        curveTo(11.98f, 20.38f, 11.58f, 20.41f, 11.18f, 20.41f)
                        // Moves y from 20.41 back to 20.4, the starting height, so the subpath
                        // ends on its start point before close().
                        verticalLineTo(20.4f)
                        close()
                        // The inner curve runs left, bottom, right, top and then back inward,
                        // counterclockwise against the outer one, so NonZero fill cancels inside
                        // it. At the bottom the painted band is 20.4 minus 19.13, about 1.27 units
                        // thick.
                        moveTo(4.52f, 14.88f)
                        curveTo(4.39f, 14.92f, 4.39f, 14.96f, 4.41f, 15.0f)
                        curveTo(4.97f, 16.07f, 5.7f, 16.95f, 6.59f, 17.63f)
                        curveTo(8.21f, 18.87f, 10.2f, 19.41f, 12.21f, 19.13f)
                        curveTo(14.22f, 18.85f, 16.01f, 17.8f, 17.24f, 16.16f)
                        curveTo(19.78f, 12.79f, 19.12f, 7.97f, 15.78f, 5.41f)
                        curveTo(14.86f, 4.7f, 13.76f, 4.2f, 12.68f, 4.0f)
                        curveTo(12.57f, 4.08f, 12.58f, 4.12f, 12.61f, 4.15f)
                        curveTo(15.06f, 6.54f, 15.36f, 10.4f, 13.3f, 13.13f)
                        curveTo(11.24f, 15.86f, 7.47f, 16.62f, 4.52f, 14.88f)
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

            // Caches the result; without this assignment every read would rebuild the path.
            icon = vector
            return vector
        }
}
