/*
 * Lazily builds a 24 by 24 vector icon for the Home receiver and caches it in a private nullable
 * field, so the path data becomes an ImageVector only on the first read of Support. The icon is
 * one filled path inside a group. It draws a band arching over the top, a rounded pad at each side
 * and a tail that runs from the right pad to a round end near the bottom centre. Two extra
 * subpaths cut the insides of the pads out.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val Home.Support: ImageVector
    get() {
        // Once built, every later read returns this same instance.
        if (_HomeSupport != null) {
            return _HomeSupport!!
        }
        _HomeSupport = ImageVector.Builder(
            name = "IcHomeSupport",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The group gets no rotation, scale or translation, so its path draws exactly as it
            // would at the top level.
            group {
                path(
                    fill = SolidColor(Color(0xFF494957)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero,
                ) {
                    // Outer outline, starting at the top centre of the band and traced
                    // counter-clockwise on screen: down the left side, round the left pad, back up
                    // the inner edge of the band, round the right pad, then through the tail to
                    // about (12, 22.1) and back up the right side.
                    moveTo(11.9999f, 1.9f)
                    curveTo(6.9799f, 1.9f, 2.8999f, 5.97f, 2.8999f, 10.98f)
                    verticalLineTo(16.09f)
                    curveTo(2.8999f, 17.71f, 4.2199f, 19.04f, 5.8499f, 19.04f)
                    curveTo(7.4799f, 19.04f, 8.7999f, 17.72f, 8.7999f, 16.09f)
                    verticalLineTo(14.05f)
                    curveTo(8.7999f, 12.43f, 7.4799f, 11.1f, 5.8499f, 11.1f)
                    curveTo(5.4399f, 11.1f, 5.0499f, 11.18f, 4.6999f, 11.33f)
                    verticalLineTo(10.97f)
                    curveTo(4.6999f, 6.96f, 7.9699f, 3.69f, 11.9999f, 3.69f)
                    curveTo(16.0299f, 3.69f, 19.2999f, 6.95f, 19.2999f, 10.97f)
                    verticalLineTo(11.33f)
                    curveTo(18.9499f, 11.18f, 18.5599f, 11.1f, 18.1499f, 11.1f)
                    curveTo(16.5199f, 11.1f, 15.1999f, 12.42f, 15.1999f, 14.05f)
                    verticalLineTo(16.09f)
                    curveTo(15.1999f, 17.28f, 15.9199f, 18.31f, 16.9399f, 18.77f)
                    curveTo(16.2599f, 19.53f, 14.4899f, 20.3f, 11.9999f, 20.3f)
                    curveTo(11.4999f, 20.3f, 11.0999f, 20.7f, 11.0999f, 21.2f)
                    curveTo(11.0999f, 21.7f, 11.4999f, 22.1f, 11.9999f, 22.1f)
                    curveTo(15.5399f, 22.1f, 18.3099f, 20.78f, 18.9199f, 18.92f)
                    curveTo(20.1699f, 18.58f, 21.0999f, 17.45f, 21.0999f, 16.09f)
                    verticalLineTo(10.98f)
                    curveTo(21.0999f, 5.97f, 17.0199f, 1.9f, 11.9999f, 1.9f)
                    close()
                    // Left pad opening, x 4.7 to 7.0 and y 12.9 to about 17.22, wound opposite to
                    // the outer outline so the NonZero rule leaves it unfilled.
                    moveTo(5.8499f, 12.9f)
                    curveTo(6.4799f, 12.9f, 6.9999f, 13.41f, 6.9999f, 14.04f)
                    verticalLineTo(16.08f)
                    curveTo(6.9999f, 16.71f, 6.4799f, 17.22f, 5.8499f, 17.22f)
                    curveTo(5.2199f, 17.22f, 4.6999f, 16.71f, 4.6999f, 16.08f)
                    verticalLineTo(14.04f)
                    curveTo(4.6999f, 13.41f, 5.2199f, 12.9f, 5.8499f, 12.9f)
                    close()
                    // Right pad opening, x 17.0 to 19.3, the mirror of the left one and also left
                    // unfilled.
                    moveTo(19.2999f, 16.09f)
                    curveTo(19.2999f, 16.72f, 18.7799f, 17.23f, 18.1499f, 17.23f)
                    curveTo(17.5199f, 17.23f, 16.9999f, 16.72f, 16.9999f, 16.09f)
                    verticalLineTo(14.05f)
                    curveTo(16.9999f, 13.42f, 17.5199f, 12.91f, 18.1499f, 12.91f)
                    curveTo(18.7799f, 12.91f, 19.2999f, 13.42f, 19.2999f, 14.05f)
                    verticalLineTo(16.09f)
                    close()
                }
            }
        }.build()
        // The field was assigned just above, so this returns the newly built vector.
        return _HomeSupport!!
    }

private var _HomeSupport: ImageVector? = null
