/*
 * Builds and caches a 24 by 24 dp vector icon of three horizontal bars of different lengths and a
 * downward-pointing V shape at the lower right. Each of the four filled paths is added to one
 * builder in turn. Then build() produces the vector, and also stores it in the private field for
 * later reads. Stroke is left at the builder's default, so only the black fill draws.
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

object SortingIcon {
    /**
     * Null until the first read of Icon finishes building.
     */
    private var icon: ImageVector? = null

    val Icon: ImageVector
        get() {
            icon?.let { return it }
            
            val builder = ImageVector.Builder(
                name = "Sorting",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            )

            // First path (Black)
            builder.addPath(
                pathData = PathBuilder().apply {
                    // The middle bar is added first. It spans y 9.86 to 11.86, so it is 2 units
                    // tall, and its straight edges run from x 3.79 to 15.07. Path order here does
                    // not follow the top-to-bottom order on screen.
                    moveTo(15.07f, 11.86f)
                    horizontalLineTo(3.79f)
                    // Each rounded end is two quarter-circle curves of radius 1. The control
                    // points sit 0.55 from their endpoints (3.79 minus 3.24), close to the usual
                    // 0.552 times the radius for approximating a circle with cubic curves.
                    curveTo(3.24f, 11.86f, 2.79f, 11.41f, 2.79f, 10.86f)
                    curveTo(2.79f, 10.31f, 3.24f, 9.86f, 3.79f, 9.86f)
                    horizontalLineTo(15.07f)
                    curveTo(15.62f, 9.86f, 16.07f, 10.31f, 16.07f, 10.86f)
                    curveTo(16.07f, 11.41f, 15.62f, 11.86f, 15.07f, 11.86f)
                    close()
                }.nodes,
                fill = SolidColor(Color.Black),
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            )

            // Second path (Black)
            builder.addPath(
                pathData = PathBuilder().apply {
                    // The top bar spans y 3.69 to 5.7. Its straight edges run 16.4 units (20.19
                    // minus 3.79), the longest of the three.
                    moveTo(20.19f, 5.7f)
                    horizontalLineTo(3.79f)
                    curveTo(3.24f, 5.7f, 2.79f, 5.24f, 2.79f, 4.7f)
                    curveTo(2.79f, 4.15f, 3.24f, 3.69f, 3.79f, 3.69f)
                    horizontalLineTo(20.19f)
                    curveTo(20.74f, 3.69f, 21.19f, 4.15f, 21.19f, 4.7f)
                    curveTo(21.19f, 5.24f, 20.74f, 5.7f, 20.19f, 5.7f)
                    close()
                }.nodes,
                fill = SolidColor(Color.Black),
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            )

            // Third path (Black)
            builder.addPath(
                pathData = PathBuilder().apply {
                    // The bottom bar's straight part is only 4.1 units (7.89 minus 3.79), the
                    // shortest.
                    moveTo(7.89f, 18.01f)
                    horizontalLineTo(3.79f)
                    curveTo(3.24f, 18.01f, 2.79f, 17.56f, 2.79f, 17.01f)
                    curveTo(2.79f, 16.46f, 3.24f, 16.01f, 3.79f, 16.01f)
                    horizontalLineTo(7.89f)
                    curveTo(8.44f, 16.01f, 8.89f, 16.46f, 8.89f, 17.01f)
                    curveTo(8.89f, 17.56f, 8.44f, 18.01f, 7.89f, 18.01f)
                    close()
                }.nodes,
                fill = SolidColor(Color.Black),
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            )

            // Fourth path (Black)
            builder.addPath(
                pathData = PathBuilder().apply {
                    // The tip of the V sits near (16.08, 21.1). The inner vertex at (16.08, 18.68)
                    // lies 3.4 below the inner arm ends at y 15.28, across a run of 3.39, so each
                    // inner edge slopes at about 45 degrees. The arm ends use radius-1 curves like
                    // the bars.
                    moveTo(16.09f, 21.09f)
                    curveTo(15.82f, 21.09f, 15.57f, 20.98f, 15.38f, 20.8f)
                    lineTo(11.28f, 16.69f)
                    curveTo(10.89f, 16.3f, 10.89f, 15.67f, 11.28f, 15.28f)
                    curveTo(11.67f, 14.89f, 12.3f, 14.89f, 12.69f, 15.28f)
                    lineTo(16.08f, 18.68f)
                    lineTo(19.47f, 15.28f)
                    curveTo(19.86f, 14.89f, 20.49f, 14.89f, 20.89f, 15.28f)
                    curveTo(21.28f, 15.67f, 21.28f, 16.3f, 20.89f, 16.7f)
                    lineTo(16.79f, 20.81f)
                    curveTo(16.6f, 21.0f, 16.35f, 21.1f, 16.08f, 21.1f)
                    lineTo(16.09f, 21.09f)
                    close()
                }.nodes,
                fill = SolidColor(Color.Black),
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            )

            // Builds once, caches the result through also, and returns it.
            return builder.build().also { icon = it }
        }
}
