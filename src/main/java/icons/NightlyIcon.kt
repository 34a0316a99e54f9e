/*
 * Lazily builds a single-path filled vector named Nightly on a 24 by 24 viewport, which maps one
 * viewport unit to one dp. The first read of icon caches it in cachedIcon, and later reads get the
 * cached instance.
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

public object NightlyIcon {
  private var cachedIcon: ImageVector? = null

  public val icon: ImageVector
    get() {
      val existing = cachedIcon
      // A non-null cache skips the builder, so the builder runs only while cachedIcon is still
      // null.
      if (existing != null) return existing
      return ImageVector.Builder(
        name = "Nightly",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
      ).apply {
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
          // The outline is made only of cubic curves: each curveTo gives two control points and
          // then the end point, starting from this move.
          moveTo(16.75f, 4.14f)
          curveTo(15.63f, 3.29f, 14.29f, 2.68f, 12.97f, 2.43f)
          curveTo(12.24f, 2.29f, 11.5f, 2.66f, 11.16f, 3.32f)
          curveTo(10.82f, 3.99f, 10.95f, 4.78f, 11.48f, 5.3f)
          curveTo(13.36f, 7.13f, 13.58f, 10.08f, 12.01f, 12.17f)
          curveTo(10.44f, 14.25f, 7.57f, 14.82f, 5.32f, 13.5f)
          curveTo(4.67f, 13.12f, 3.84f, 13.22f, 3.3f, 13.74f)
          curveTo(2.77f, 14.26f, 2.63f, 15.08f, 2.98f, 15.74f)
          curveTo(3.65f, 17.01f, 4.53f, 18.08f, 5.61f, 18.9f)
          curveTo(7.23f, 20.14f, 9.17f, 20.8f, 11.17f, 20.8f)
          curveTo(11.59f, 20.8f, 12.0f, 20.77f, 12.42f, 20.71f)
          curveTo(14.86f, 20.38f, 17.02f, 19.1f, 18.51f, 17.12f)
          curveTo(21.57f, 13.05f, 20.78f, 7.23f, 16.74f, 4.14f)
          // The final curve stops at x 16.74, so this horizontal line returns to the start x of
          // 16.75 before close joins the outline.
          horizontalLineTo(16.75f)
          close()
        }
      }.build().also { cachedIcon = it }
    }
}
