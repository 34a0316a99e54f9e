/*
 * Builds and caches a 24 by 24 dp vector icon made of four filled paths, added in order to one
 * builder. The Icon getter returns the stored vector when there is one. Otherwise it adds the four
 * paths, builds, saves the result in the private field and returns it. The first two paths each
 * pair an outer shape with a reverse-wound inner shape, so they paint as bands about 1.8 units
 * thick. The last two are single solid shapes to their right, and all four are filled black with
 * no stroke.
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

object MultipleUserIcon {
    /**
     * Holds the built vector after the first read; only the getter assigns it.
     */
    private var icon: ImageVector? = null

    val Icon: ImageVector
        get() {
            // Returns the cached instance, so the four paths are built only once.
            icon?.let { return it }

            // Keeps the builder rather than a built vector, because build() must run only after
            // all four addPath calls.
            val builder = ImageVector.Builder(
                name = "MultipleUser",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // First path
                addPath(
                    pathData = PathBuilder().apply {
                        // The first outer loop is centred at (9.26, 6.59) with radius 4.09 (13.35
                        // minus 9.26). It is drawn bottom, right, top, left, which is
                        // counterclockwise on screen.
                        moveTo(9.26f, 10.68f)
                        // Eight cubic segments of 45 degrees each approximate the circle. This one
                        // ends at (12.15, 9.48), where x and y each differ from the centre by
                        // 2.89, which is 4.09 divided by the square root of 2.
                        curveTo(10.35f, 10.68f, 11.38f, 10.25f, 12.15f, 9.48f)
                        curveTo(12.92f, 8.71f, 13.35f, 7.68f, 13.35f, 6.59f)
                        curveTo(13.35f, 5.5f, 12.92f, 4.47f, 12.15f, 3.7f)
                        curveTo(11.38f, 2.93f, 10.35f, 2.5f, 9.26f, 2.5f)
                        curveTo(8.17f, 2.5f, 7.14f, 2.93f, 6.37f, 3.7f)
                        curveTo(5.6f, 4.47f, 5.17f, 5.5f, 5.17f, 6.59f)
                        curveTo(5.17f, 7.68f, 5.6f, 8.71f, 6.37f, 9.48f)
                        curveTo(7.14f, 10.25f, 8.17f, 10.68f, 9.26f, 10.68f)
                        close()
                        // The inner loop has radius 2.29 (11.55 minus 9.26) and runs clockwise,
                        // opposite to the outer loop. NonZero fill therefore leaves it empty, and
                        // the ring is 4.09 minus 2.29, or 1.8 units, thick.
                        moveTo(7.64f, 4.97f)
                        curveTo(8.07f, 4.54f, 8.65f, 4.3f, 9.26f, 4.3f)
                        curveTo(9.87f, 4.3f, 10.45f, 4.54f, 10.88f, 4.97f)
                        curveTo(11.31f, 5.4f, 11.55f, 5.98f, 11.55f, 6.59f)
                        curveTo(11.55f, 7.2f, 11.31f, 7.78f, 10.88f, 8.21f)
                        // This segment goes from (10.88, 8.21) straight across to (7.64, 8.21),
                        // covering the lower quarter in one curve instead of two.
                        curveTo(10.01f, 9.08f, 8.51f, 9.07f, 7.64f, 8.21f)
                        curveTo(7.21f, 7.78f, 6.97f, 7.2f, 6.97f, 6.59f)
                        curveTo(6.97f, 5.98f, 7.21f, 5.4f, 7.64f, 4.97f)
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

                // Second path
                addPath(
                    pathData = PathBuilder().apply {
                        // The second outer shape has a rounded top from (9.27, 11.61) and straight
                        // sides at x 2.91 and 15.63. Its bottom edge is flat at y 20.7, with
                        // corner curves of 0.9 units (3.81 minus 2.91).
                        moveTo(9.27f, 11.61f)
                        curveTo(7.57f, 11.61f, 5.97f, 12.27f, 4.77f, 13.48f)
                        curveTo(3.57f, 14.68f, 2.91f, 16.28f, 2.91f, 17.98f)
                        verticalLineTo(19.8f)
                        curveTo(2.91f, 20.3f, 3.31f, 20.7f, 3.81f, 20.7f)
                        horizontalLineTo(14.73f)
                        curveTo(15.23f, 20.7f, 15.63f, 20.3f, 15.63f, 19.8f)
                        verticalLineTo(17.98f)
                        curveTo(15.63f, 16.28f, 14.97f, 14.68f, 13.77f, 13.48f)
                        curveTo(12.57f, 12.28f, 10.97f, 11.61f, 9.27f, 11.61f)
                        close()
                        // The inner shape runs the opposite way, leftward from the bottom right.
                        // Its edges sit about 1.8 units inside the outer ones (4.7 minus 2.91, and
                        // 20.7 minus 18.9), matching the ring above.
                        moveTo(13.84f, 18.9f)
                        horizontalLineTo(4.7f)
                        verticalLineTo(17.98f)
                        curveTo(4.7f, 16.76f, 5.18f, 15.61f, 6.04f, 14.75f)
                        curveTo(6.9f, 13.89f, 8.05f, 13.41f, 9.27f, 13.41f)
                        curveTo(10.49f, 13.41f, 11.64f, 13.88f, 12.5f, 14.75f)
                        curveTo(13.36f, 15.62f, 13.84f, 16.76f, 13.84f, 17.98f)
                        verticalLineTo(18.9f)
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

                // Third path
                addPath(
                    pathData = PathBuilder().apply {
                        // This path has one closed subpath, so it paints solid: a curved strip
                        // between x about 15.5 and 18.8, with rounded ends near (16.0, 3.54) and
                        // (15.5, 9.81).
                        moveTo(18.18f, 8.78f)
                        curveTo(18.54f, 8.22f, 18.75f, 7.57f, 18.8f, 6.91f)
                        curveTo(18.85f, 6.25f, 18.74f, 5.57f, 18.47f, 4.97f)
                        curveTo(18.21f, 4.36f, 17.79f, 3.82f, 17.27f, 3.4f)
                        curveTo(16.88f, 3.09f, 16.32f, 3.15f, 16.0f, 3.54f)
                        curveTo(15.69f, 3.93f, 15.75f, 4.49f, 16.14f, 4.8f)
                        curveTo(16.43f, 5.03f, 16.66f, 5.34f, 16.81f, 5.68f)
                        curveTo(16.96f, 6.02f, 17.02f, 6.4f, 16.99f, 6.77f)
                        curveTo(16.96f, 7.14f, 16.84f, 7.5f, 16.64f, 7.82f)
                        curveTo(16.44f, 8.13f, 16.17f, 8.4f, 15.84f, 8.58f)
                        curveTo(15.41f, 8.83f, 15.26f, 9.38f, 15.5f, 9.81f)
                        curveTo(15.67f, 10.1f, 15.97f, 10.27f, 16.28f, 10.27f)
                        curveTo(16.43f, 10.27f, 16.58f, 10.23f, 16.72f, 10.15f)
                        curveTo(17.3f, 9.82f, 17.79f, 9.35f, 18.15f, 8.79f)
                        lineTo(18.18f, 8.78f)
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

                // Fourth path
                addPath(
                    pathData = PathBuilder().apply {
                        // Also a single solid shape: a curve that starts near (17.09, 14.06) and
                        // turns down into a vertical strip 1.8 units wide (21.1 minus 19.3). A
                        // short foot extends left to x 17.48 between y 18.9 and 20.7.
                        moveTo(20.27f, 14.84f)
                        curveTo(19.73f, 13.88f, 18.95f, 13.08f, 18.01f, 12.52f)
                        curveTo(17.58f, 12.26f, 17.03f, 12.4f, 16.78f, 12.83f)
                        curveTo(16.52f, 13.26f, 16.66f, 13.81f, 17.09f, 14.06f)
                        curveTo(17.76f, 14.46f, 18.33f, 15.04f, 18.71f, 15.73f)
                        curveTo(19.09f, 16.42f, 19.3f, 17.19f, 19.3f, 17.98f)
                        verticalLineTo(18.9f)
                        horizontalLineTo(18.38f)
                        curveTo(17.88f, 18.9f, 17.48f, 19.3f, 17.48f, 19.8f)
                        curveTo(17.48f, 20.3f, 17.88f, 20.7f, 18.38f, 20.7f)
                        horizontalLineTo(20.2f)
                        curveTo(20.7f, 20.7f, 21.1f, 20.3f, 21.1f, 19.8f)
                        verticalLineTo(17.98f)
                        curveTo(21.1f, 16.88f, 20.81f, 15.8f, 20.27f, 14.84f)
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
            }

            // also stores the built vector in the cache and still returns it, so the first read
            // and every later read see the same instance.
            return builder.build().also { icon = it }
        }
}
