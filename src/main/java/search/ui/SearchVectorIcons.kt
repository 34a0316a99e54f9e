/*
 * Holds a search magnifier ImageVector that is built lazily. The first read of searchIcon builds
 * the vector and stores it in cachedSearchIcon, and every later read returns that same instance.
 */
package search.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A singleton, so all callers share one cached vector.
 */
internal object SearchVectorIcons {

    /**
     * Search icon, built on first use and cached
     */
    private var cachedSearchIcon: ImageVector? = null
    val searchIcon: ImageVector
        get() = cachedSearchIcon ?: run {
            // The default size and the viewport are both 24, so at the default size path units map
            // one-to-one to dp. For example, x 20.04 sits 20.04dp from the left edge.
            val newIcon = ImageVector.Builder(
                name = "Search",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // The fill is opaque black and no stroke brush is given, so the stroke parameters
                // draw nothing. Callers such as Icon recolour the fill through their tint.
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1f,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outer contour runs from the handle's lower-right end up to the lens. It
                    // then circles the ring, of radius about 7 around (10.77, 10.76), as Bezier
                    // curves and comes back down to the handle's rounded tip.
                    moveTo(20.04f, 18.76f)
                    lineTo(16.36f, 15.08f)
                    curveTo(17.31f, 13.85f, 17.84f, 12.35f, 17.84f, 10.76f)
                    curveTo(17.84f, 8.87f, 17.1f, 7.1f, 15.77f, 5.76f)
                    curveTo(14.44f, 4.42f, 12.66f, 3.69f, 10.77f, 3.69f)
                    curveTo(8.88f, 3.69f, 7.11f, 4.43f, 5.77f, 5.76f)
                    curveTo(4.43f, 7.09f, 3.7f, 8.87f, 3.7f, 10.76f)
                    curveTo(3.7f, 12.65f, 4.44f, 14.42f, 5.77f, 15.76f)
                    curveTo(7.1f, 17.1f, 8.88f, 17.83f, 10.77f, 17.83f)
                    curveTo(12.35f, 17.83f, 13.85f, 17.31f, 15.09f, 16.35f)
                    lineTo(18.77f, 20.03f)
                    curveTo(18.95f, 20.21f, 19.18f, 20.29f, 19.41f, 20.29f)
                    curveTo(19.64f, 20.29f, 19.87f, 20.2f, 20.05f, 20.03f)
                    curveTo(20.4f, 19.68f, 20.4f, 19.11f, 20.05f, 18.76f)
                    // Steps x from 20.05 back to 20.04, so close() joins exactly at the start
                    // point.
                    horizontalLineTo(20.04f)
                    close()
                    // The inner circle, of radius about 5.26, is a separate subpath. It winds
                    // opposite to the outer contour, so under NonZero fill it becomes a hole and
                    // leaves a ring.
                    moveTo(7.04f, 14.49f)
                    curveTo(6.04f, 13.49f, 5.5f, 12.17f, 5.5f, 10.77f)
                    curveTo(5.5f, 9.37f, 6.05f, 8.04f, 7.04f, 7.05f)
                    curveTo(8.03f, 6.06f, 9.36f, 5.51f, 10.76f, 5.51f)
                    curveTo(12.16f, 5.51f, 13.49f, 6.06f, 14.48f, 7.05f)
                    curveTo(15.47f, 8.04f, 16.02f, 9.37f, 16.02f, 10.77f)
                    curveTo(16.02f, 12.17f, 15.47f, 13.5f, 14.48f, 14.49f)
                    curveTo(13.49f, 15.48f, 12.16f, 16.03f, 10.76f, 16.03f)
                    curveTo(9.36f, 16.03f, 8.03f, 15.48f, 7.04f, 14.49f)
                    close()
                }
            }.build()
            // Caching the built vector means that later reads skip the builder entirely.
            cachedSearchIcon = newIcon
            newIcon
        }
}
