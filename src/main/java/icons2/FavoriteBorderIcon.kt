/*
 * Lazily builds a 24 by 24 dp heart outline and caches it for later reads of favoriteBorder. Two
 * paths are added in order. The first is a heart-shaped fill at 24% alpha. The second is a white
 * outline whose second subpath is wound against its first, so the NonZero rule cuts a heart-shaped
 * hole in it. The outline is added last, so it paints over the translucent fill where they
 * overlap, and the fill shows only through the hole.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp


object FavoriteBorderIcon {

    @JvmField
    var cachedFavoriteBorder: ImageVector? = null

    @JvmStatic
    val favoriteBorder: ImageVector
        get() {
            cachedFavoriteBorder?.let { return it }

            // Both paths are added inside apply on the builder, so this refers to the builder, and
            // build() runs only after both addPath calls.
            cachedFavoriteBorder = ImageVector.Builder("FavoriteBorder", 24f.dp, 24f.dp, 24f, 24f).apply {
                // Полупрозрачная заливка внутри
                val innerFill = SolidColor(Color(0xFF242428L))
                // The translucent heart runs from its top dip near (12, 7.53) around the right
                // lobe to the bottom tip at y 19.5, then back over the left lobe. It reaches about
                // one unit beyond the outline's hole at both the dip (7.53 against 8.48) and the
                // tip (19.5 against 18.42), so its edge lies under the white band.
                val innerPath = PathBuilder().moveTo(12f, 7.53f).lineTo(12.96f, 6.34f).apply {
                    curveTo(13.55f, 5.48f, 14.39f, 4.87f, 15.35f, 4.62f)
                    curveTo(16.31f, 4.37f, 17.32f, 4.5f, 18.2f, 4.99f)
                    curveTo(18.87f, 5.39f, 19.43f, 5.98f, 19.82f, 6.7f)
                    curveTo(20.21f, 7.42f, 20.41f, 8.24f, 20.4f, 9.07f)
                    curveTo(20.4f, 9.75f, 20.26f, 10.42f, 20f, 11.04f)
                    curveTo(19.74f, 11.66f, 19.35f, 12.2f, 18.88f, 12.64f)
                    lineTo(12.47f, 19.28f)
                    curveTo(12.41f, 19.35f, 12.34f, 19.4f, 12.26f, 19.44f)
                    curveTo(12.18f, 19.48f, 12.09f, 19.5f, 12.01f, 19.5f)
                    curveTo(11.93f, 19.5f, 11.84f, 19.48f, 11.76f, 19.44f)
                    curveTo(11.68f, 19.4f, 11.61f, 19.35f, 11.55f, 19.28f)
                    lineTo(5.14f, 12.64f)
                    curveTo(4.66f, 12.2f, 4.28f, 11.66f, 4.02f, 11.04f)
                    curveTo(3.76f, 10.42f, 3.62f, 9.75f, 3.62f, 9.07f)
                    curveTo(3.62f, 8.24f, 3.82f, 7.42f, 4.2f, 6.7f)
                    curveTo(4.58f, 5.98f, 5.15f, 5.39f, 5.82f, 4.99f)
                    curveTo(6.7f, 4.5f, 7.71f, 4.37f, 8.67f, 4.62f)
                    curveTo(9.63f, 4.87f, 10.48f, 5.47f, 11.06f, 6.33f)
                    lineTo(12.02f, 7.52f)
                    lineTo(12f, 7.53f)
                    close()
                }
                // fillAlpha 0.24 lets whatever is behind the icon show through this heart.
                this.addPath(innerPath.nodes, pathFillType = PathFillType.NonZero, fill = innerFill, fillAlpha = 0.24f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f)

                // Контур иконки
                val outlineFill = SolidColor(Color(0xFFFFFFFFL))
                // The outer contour runs from the bottom tip over the left lobe to the top dip at
                // (11.99, 6.08), then over the right lobe and back, all in one turning direction.
                val outlinePath = PathBuilder().moveTo(12f, 20.38f).apply {
                    curveTo(11.77f, 20.38f, 11.56f, 20.33f, 11.35f, 20.23f)
                    curveTo(11.16f, 20.14f, 10.98f, 20.01f, 10.84f, 19.84f)
                    lineTo(4.48f, 13.28f)
                    curveTo(3.95f, 12.8f, 3.49f, 12.14f, 3.17f, 11.41f)
                    curveTo(2.86f, 10.69f, 2.7f, 9.89f, 2.7f, 9.09f)
                    curveTo(2.7f, 8.11f, 2.93f, 7.14f, 3.39f, 6.29f)
                    curveTo(3.86f, 5.43f, 4.53f, 4.72f, 5.34f, 4.23f)
                    curveTo(6.45f, 3.62f, 7.7f, 3.46f, 8.88f, 3.76f)
                    curveTo(10.05f, 4.06f, 11.09f, 4.79f, 11.8f, 5.84f)
                    lineTo(11.99f, 6.08f)
                    lineTo(12.23f, 5.79f)
                    curveTo(12.9f, 4.81f, 13.93f, 4.07f, 15.11f, 3.77f)
                    curveTo(16.29f, 3.47f, 17.54f, 3.63f, 18.62f, 4.22f)
                    curveTo(19.46f, 4.72f, 20.13f, 5.43f, 20.6f, 6.29f)
                    curveTo(21.06f, 7.14f, 21.3f, 8.11f, 21.29f, 9.09f)
                    curveTo(21.29f, 9.88f, 21.13f, 10.68f, 20.82f, 11.4f)
                    curveTo(20.51f, 12.13f, 20.04f, 12.79f, 19.47f, 13.31f)
                    lineTo(13.11f, 19.87f)
                    curveTo(13f, 20f, 12.82f, 20.13f, 12.62f, 20.22f)
                    curveTo(12.43f, 20.31f, 12.2f, 20.36f, 11.98f, 20.36f)
                    lineTo(12f, 20.38f)
                    close()
                    // The hole contour is wound opposite to the outer one, so NonZero leaves it
                    // unfilled. The white band is therefore about 1.96 units thick at the bottom
                    // (20.38 to 18.42) and 2.4 units at the top dip (6.08 to 8.48).
                    moveTo(7.71f, 5.46f)
                    curveTo(7.21f, 5.46f, 6.72f, 5.59f, 6.26f, 5.84f)
                    curveTo(5.76f, 6.14f, 5.32f, 6.61f, 5.01f, 7.18f)
                    curveTo(4.7f, 7.76f, 4.53f, 8.42f, 4.54f, 9.1f)
                    curveTo(4.54f, 9.65f, 4.65f, 10.2f, 4.86f, 10.7f)
                    curveTo(5.07f, 11.19f, 5.38f, 11.63f, 5.76f, 11.98f)
                    lineTo(12f, 18.42f)
                    lineTo(18.2f, 12.02f)
                    curveTo(18.62f, 11.64f, 18.93f, 11.2f, 19.14f, 10.7f)
                    curveTo(19.35f, 10.2f, 19.46f, 9.65f, 19.46f, 9.11f)
                    curveTo(19.46f, 8.43f, 19.3f, 7.77f, 18.99f, 7.19f)
                    curveTo(18.68f, 6.62f, 18.24f, 6.15f, 17.71f, 5.84f)
                    curveTo(17.07f, 5.49f, 16.3f, 5.39f, 15.57f, 5.57f)
                    curveTo(14.83f, 5.76f, 14.17f, 6.23f, 13.71f, 6.9f)
                    lineTo(12.71f, 8.14f)
                    curveTo(12.54f, 8.36f, 12.27f, 8.48f, 11.99f, 8.48f)
                    curveTo(11.71f, 8.48f, 11.45f, 8.35f, 11.27f, 8.14f)
                    lineTo(10.32f, 6.95f)
                    curveTo(9.82f, 6.22f, 9.16f, 5.75f, 8.42f, 5.56f)
                    curveTo(8.18f, 5.5f, 7.94f, 5.47f, 7.7f, 5.47f)
                    lineTo(7.71f, 5.46f)
                    close()
                }
                // This path is added after the translucent fill, so wherever the two overlap the
                // opaque white is what shows.
                this.addPath(outlinePath.nodes, pathFillType = PathFillType.NonZero, fill = outlineFill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f)
            }.build()

            // Returns the value that the assignment above just cached.
            return cachedFavoriteBorder!!
        }
}
