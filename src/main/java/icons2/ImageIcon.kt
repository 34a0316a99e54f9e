/*
 * Builds a 20 by 20 outline icon on first access and caches it in a private nullable field,
 * returning that same instance on later reads. It is one stroked path with a transparent fill, so
 * only its lines show. The lines form a rounded frame, two peaks rising from the frame's lower
 * part and a small circle at the upper left.
 */
package icons2

import icons.AppIcons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val AppIcons.Image: ImageVector
    get() {
        if (_Image != null) {
            return _Image!!
        }
        _Image = ImageVector.Builder(
            name = "IcImage",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f,
        ).apply {
            // The 2-unit stroke is centred on the path, so the frame edge at x 1.667 is painted
            // from 0.667 to 2.667 and stays inside the 20-unit viewport. Round caps and joins
            // soften the open line ends.
            path(
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFFC03246)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Larger peak: an open line from the lower left up to a rounded top near (10,
                // 11.2) and down to the lower right, left unclosed so the stroke ends at both
                // tips.
                moveTo(3.5600f, 17.2730f)
                lineTo(9.0570f, 11.7760f)
                curveTo(9.3870f, 11.4460f, 9.5520f, 11.2810f, 9.7420f, 11.2190f)
                curveTo(9.9100f, 11.1650f, 10.0900f, 11.1650f, 10.2570f, 11.2190f)
                curveTo(10.4480f, 11.2810f, 10.6130f, 11.4460f, 10.9430f, 11.7760f)
                lineTo(16.4030f, 17.2370f)
                // Smaller peak, starting on the larger one's right slope (at x 11.667 that slope
                // is at y 12.5) and topping out near (15, 9.5). Each moveTo begins a new subpath
                // without joining the previous one.
                moveTo(11.667f, 12.5f)
                lineTo(14.0570f, 10.1090f)
                curveTo(14.3870f, 9.7790f, 14.5520f, 9.6140f, 14.7420f, 9.5530f)
                curveTo(14.9100f, 9.4980f, 15.0900f, 9.4980f, 15.2570f, 9.5530f)
                curveTo(15.4480f, 9.6140f, 15.6130f, 9.7790f, 15.9430f, 10.1090f)
                lineTo(18.3330f, 12.5f)
                // Circle of radius about 1.667 centred at (6.667, 7.5), closed so the stroke has
                // no gap.
                moveTo(8.333f, 7.5f)
                curveTo(8.333f, 8.4200f, 7.5870f, 9.1670f, 6.667f, 9.1670f)
                curveTo(5.7460f, 9.1670f, 5.0f, 8.4200f, 5.0f, 7.5f)
                curveTo(5.0f, 6.5800f, 5.7460f, 5.8330f, 6.667f, 5.8330f)
                curveTo(7.5870f, 5.8330f, 8.333f, 6.5800f, 8.333f, 7.5f)
                close()
                // Frame from x 1.667 to 18.333 and y 2.5 to 17.5; each corner bends over 4 units
                // on both axes, for example from (14.333, 17.5) to (18.333, 13.5).
                moveTo(5.667f, 17.5f)
                horizontalLineTo(14.3330f)
                curveTo(15.7330f, 17.5f, 16.4340f, 17.5f, 16.9680f, 17.2280f)
                curveTo(17.4390f, 16.9880f, 17.8210f, 16.6050f, 18.0610f, 16.1350f)
                curveTo(18.3330f, 15.6f, 18.3330f, 14.9f, 18.3330f, 13.5f)
                verticalLineTo(6.5f)
                curveTo(18.3330f, 5.1f, 18.3330f, 4.4f, 18.0610f, 3.8650f)
                curveTo(17.8210f, 3.3950f, 17.4390f, 3.0120f, 16.9680f, 2.7720f)
                curveTo(16.4340f, 2.5f, 15.7330f, 2.5f, 14.3330f, 2.5f)
                horizontalLineTo(5.667f)
                curveTo(4.2660f, 2.5f, 3.5660f, 2.5f, 3.0320f, 2.7720f)
                curveTo(2.5610f, 3.0120f, 2.1790f, 3.3950f, 1.9390f, 3.8650f)
                curveTo(1.6670f, 4.4f, 1.6670f, 5.1f, 1.6670f, 6.5f)
                verticalLineTo(13.5f)
                curveTo(1.6670f, 14.9f, 1.6670f, 15.6f, 1.9390f, 16.1350f)
                curveTo(2.1790f, 16.6050f, 2.5610f, 16.9880f, 3.0320f, 17.2280f)
                curveTo(3.5660f, 17.5f, 4.2660f, 17.5f, 5.667f, 17.5f)
                close()
            }
        }.build()
        // The field was assigned just above, so this returns the new vector.
        return _Image!!
    }

private var _Image: ImageVector? = null
