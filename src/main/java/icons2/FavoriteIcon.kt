/*
 * Lazily builds a 24 by 24 dp filled heart from a single path and caches it for later reads of
 * favorite. Its contour matches the outer edge of the heart outline icon to within a few
 * hundredths of a unit. Switching between the two icons therefore keeps the same silhouette.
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


object FavoriteIcon {

    @JvmField
    var cachedFavorite: ImageVector? = null

    @JvmStatic
    val favorite: ImageVector
        get() {
            cachedFavorite?.let { return it }

            cachedFavorite = ImageVector.Builder("Favorite", 24f.dp, 24f.dp, 24f, 24f).apply {
                // Заполненное сердечко (красный цвет #E9113C)
                val heartFill = SolidColor(Color(0xFFE9113CL))
                // The contour starts on the right lobe near (20.61, 6.3) and passes the top dip at
                // (12, 6.09), the left lobe and the bottom tip at y 20.39 before closing on the
                // right. It has no inner subpath, so the whole heart is filled.
                val heartPath = PathBuilder().moveTo(20.61f, 6.3f).apply {
                    curveTo(20.14f, 5.44f, 19.47f, 4.73f, 18.63f, 4.23f)
                    curveTo(17.55f, 3.63f, 16.3f, 3.47f, 15.12f, 3.78f)
                    curveTo(13.95f, 4.08f, 12.91f, 4.82f, 12.24f, 5.8f)
                    lineTo(12f, 6.09f)
                    lineTo(11.81f, 5.85f)
                    curveTo(11.1f, 4.81f, 10.06f, 4.07f, 8.89f, 3.77f)
                    curveTo(7.71f, 3.47f, 6.46f, 3.63f, 5.35f, 4.24f)
                    curveTo(4.54f, 4.73f, 3.86f, 5.44f, 3.4f, 6.3f)
                    curveTo(2.94f, 7.15f, 2.7f, 8.12f, 2.71f, 9.1f)
                    curveTo(2.71f, 9.9f, 2.87f, 10.7f, 3.18f, 11.42f)
                    curveTo(3.49f, 12.15f, 3.96f, 12.81f, 4.49f, 13.29f)
                    lineTo(10.85f, 19.85f)
                    curveTo(11f, 20.02f, 11.17f, 20.15f, 11.36f, 20.24f)
                    curveTo(11.56f, 20.34f, 11.78f, 20.39f, 12.01f, 20.39f)
                    curveTo(12.24f, 20.39f, 12.46f, 20.34f, 12.65f, 20.25f)
                    curveTo(12.85f, 20.16f, 13.03f, 20.03f, 13.14f, 19.9f)
                    lineTo(19.5f, 13.34f)
                    curveTo(20.07f, 12.82f, 20.53f, 12.16f, 20.85f, 11.43f)
                    curveTo(21.16f, 10.71f, 21.32f, 9.91f, 21.32f, 9.12f)
                    curveTo(21.32f, 8.14f, 21.09f, 7.17f, 20.63f, 6.32f)
                    lineTo(20.61f, 6.3f)
                    close()
                }
                // The fill is fully opaque and there is no stroke, so the stroke parameters have
                // no visible effect.
                this.addPath(heartPath.nodes, pathFillType = PathFillType.NonZero, fill = heartFill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f)
            }.build()

            return cachedFavorite!!
        }
}
