/*
 * Lazily builds a single-path filled vector named Rate on a 24 by 24 viewport, one unit per dp.
 * The first read of icon stores the result in cachedIcon, and every later read returns that same
 * instance. Only the fill colour is drawn, because the path has no stroke.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public object RateIcon {
  /**
   * Null until the first read of icon; the also block after build fills it.
   */
  private var cachedIcon: ImageVector? = null

  public val icon: ImageVector
    get() {
      val existing = cachedIcon
      // Once the image exists, the builder and the path commands below are skipped.
      if (existing != null) return existing
      return ImageVector.Builder(
        name = "Rate",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
      ).apply {
        // The stroke settings are inert because stroke is null; a non-zero fill rule decides which
        // regions of the closed outline are painted.
        path(
          fill = SolidColor(Color.Black),
          fillAlpha = 1.0f,
          stroke = null,
          strokeAlpha = 1.0f,
          strokeLineWidth = 1.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Bevel,
          strokeLineMiter = 1.0f,
          pathFillType = NonZero,
        ) {
          // The outline starts here and alternates straight runs with cubic curves; each curveTo
          // lists two control points and then its end point.
          moveTo(21.31f, 9.35f)
          curveTo(21.21f, 9.05f, 21.03f, 8.78f, 20.79f, 8.58f)
          curveTo(20.54f, 8.37f, 20.25f, 8.24f, 19.94f, 8.2f)
          lineTo(15.52f, 7.55f)
          lineTo(13.53f, 3.55f)
          curveTo(13.39f, 3.26f, 13.17f, 3.03f, 12.9f, 2.85f)
          curveTo(12.36f, 2.52f, 11.65f, 2.52f, 11.1f, 2.85f)
          curveTo(10.83f, 3.02f, 10.61f, 3.26f, 10.47f, 3.54f)
          lineTo(8.49f, 7.54f)
          lineTo(4.06f, 8.18f)
          curveTo(3.75f, 8.23f, 3.46f, 8.36f, 3.21f, 8.57f)
          curveTo(2.97f, 8.78f, 2.79f, 9.05f, 2.69f, 9.34f)
          curveTo(2.59f, 9.64f, 2.58f, 9.96f, 2.65f, 10.27f)
          curveTo(2.73f, 10.58f, 2.89f, 10.86f, 3.12f, 11.09f)
          lineTo(6.33f, 14.2f)
          lineTo(5.57f, 18.59f)
          curveTo(5.52f, 18.9f, 5.55f, 19.23f, 5.67f, 19.52f)
          curveTo(5.79f, 19.82f, 5.99f, 20.07f, 6.25f, 20.26f)
          curveTo(6.51f, 20.45f, 6.81f, 20.56f, 7.14f, 20.58f)
          // Both control points and the end lie on y 20.58, so this segment is a flat run written
          // as a curve.
          curveTo(7.18f, 20.58f, 7.22f, 20.58f, 7.26f, 20.58f)
          curveTo(7.54f, 20.58f, 7.82f, 20.51f, 8.06f, 20.38f)
          lineTo(12.02f, 18.3f)
          lineTo(15.97f, 20.38f)
          curveTo(16.25f, 20.53f, 16.57f, 20.6f, 16.9f, 20.58f)
          curveTo(17.22f, 20.56f, 17.52f, 20.45f, 17.78f, 20.26f)
          curveTo(18.04f, 20.07f, 18.24f, 19.82f, 18.36f, 19.52f)
          curveTo(18.48f, 19.23f, 18.51f, 18.9f, 18.46f, 18.59f)
          lineTo(17.7f, 14.2f)
          lineTo(20.9f, 11.09f)
          curveTo(21.13f, 10.87f, 21.29f, 10.58f, 21.37f, 10.28f)
          curveTo(21.45f, 9.97f, 21.44f, 9.64f, 21.34f, 9.33f)
          // The curve before ends at (21.34, 9.33), so this line returns exactly to the start
          // point (21.31, 9.35), and close adds no further visible edge.
          lineTo(21.31f, 9.35f)
          close()
        }
      }.build().also { cachedIcon = it }
    }
}
