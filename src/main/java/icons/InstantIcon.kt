/*
 * Builds a 24 by 24 vector image from one filled path the first time icon is read, keeps it in
 * cachedIcon, and returns that same ImageVector on every later read. The getter is the only place
 * the builder runs, so the field and the getter must change together.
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

public object InstantIcon {
  /**
   * Starts null and is set by the also block after the first build; nothing here clears it.
   */
  private var cachedIcon: ImageVector? = null

  public val icon: ImageVector
    get() {
      val existing = cachedIcon
      // Every read after the first returns here without rebuilding the path.
      if (existing != null) return existing
      return ImageVector.Builder(
        name = "Instant",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
      ).apply {
        // Only the black fill is drawn; with stroke null, the stroke width, cap, join and miter
        // values have no visible effect.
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
          moveTo(19.22f, 11.06f)
          curveTo(18.9f, 10.35f, 18.23f, 9.89f, 17.45f, 9.86f)
          lineTo(14.0f, 9.21f)
          lineTo(15.49f, 4.74f)
          curveTo(15.52f, 4.64f, 15.54f, 4.53f, 15.54f, 4.42f)
          curveTo(15.54f, 3.57f, 15.02f, 2.83f, 14.23f, 2.53f)
          curveTo(13.43f, 2.22f, 12.54f, 2.44f, 11.97f, 3.08f)
          lineTo(5.11f, 10.76f)
          curveTo(4.58f, 11.37f, 4.45f, 12.2f, 4.78f, 12.93f)
          curveTo(5.1f, 13.64f, 5.77f, 14.09f, 6.54f, 14.13f)
          lineTo(9.97f, 14.78f)
          lineTo(8.5f, 19.25f)
          curveTo(8.47f, 19.35f, 8.45f, 19.46f, 8.45f, 19.56f)
          curveTo(8.45f, 20.41f, 8.97f, 21.15f, 9.76f, 21.45f)
          curveTo(10.0f, 21.54f, 10.25f, 21.59f, 10.5f, 21.59f)
          curveTo(11.07f, 21.59f, 11.62f, 21.35f, 12.02f, 20.9f)
          lineTo(18.88f, 13.22f)
          curveTo(19.42f, 12.62f, 19.55f, 11.78f, 19.22f, 11.05f)
          // The last curve ends at y 11.05, one hundredth below the start point at 11.06, so this
          // vertical line brings the outline back to the start before close.
          verticalLineTo(11.06f)
          close()
        }
      }.build().also { cachedIcon = it }
    }
}
