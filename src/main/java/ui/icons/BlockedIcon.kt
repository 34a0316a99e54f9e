/*
 * Builds a 20 by 16 vector icon on the first read of Blocked and caches it, and once it is stored,
 * reads return that ImageVector without rebuilding. The icon is one EvenOdd-filled path of three
 * closed subpaths: a rounded frame, an inner rectangle cut out of its top, and an upward arrow
 * rising through a gap in the frame's bottom edge.
 */
package ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object BlockedIcon {
    /**
     * Null until the first read of Blocked, then holds the built vector.
     */
    private var _blocked: ImageVector? = null

    val Blocked: ImageVector
        get() {
            // The !! is needed because Kotlin will not smart-cast a mutable property after a null
            // check.
            if (_blocked != null) return _blocked!!
            // The viewport equals the default size, so one path unit is one dp at that size; for
            // example, the frame's right edge at x 19.083 sits 19.083 dp from the left.
            _blocked = ImageVector.Builder(
                name = "Blocked",
                defaultWidth = 20.dp,
                defaultHeight = 16.dp,
                viewportWidth = 20f,
                viewportHeight = 16f
            ).apply {
                // Under EvenOdd the window is cut simply because the second subpath lies inside
                // the first, so the hole does not depend on the direction either subpath is drawn
                // in.
                path(
                    fill = SolidColor(Color(0xFFFA9E14)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Frame spans x 0.917 to 19.083 and y 0.583 to 13.75 with rounded corners; its
                    // bottom edge stops at x 4.583 and 15.417, turning back up with 0.75-radius
                    // caps so the middle stays open.
                    moveTo(4.304f, 0.583f)
                    horizontalLineTo(15.696f)
                    curveTo(16.138f, 0.583f, 16.514f, 0.583f, 16.822f, 0.609f)
                    curveTo(17.147f, 0.635f, 17.462f, 0.693f, 17.764f, 0.847f)
                    curveTo(18.219f, 1.078f, 18.588f, 1.448f, 18.82f, 1.903f)
                    curveTo(18.974f, 2.205f, 19.032f, 2.52f, 19.058f, 2.844f)
                    curveTo(19.083f, 3.153f, 19.083f, 3.529f, 19.083f, 3.971f)
                    verticalLineTo(10.363f)
                    curveTo(19.083f, 10.804f, 19.083f, 11.18f, 19.058f, 11.489f)
                    curveTo(19.032f, 11.813f, 18.974f, 12.129f, 18.82f, 12.431f)
                    curveTo(18.588f, 12.885f, 18.219f, 13.255f, 17.764f, 13.487f)
                    curveTo(17.462f, 13.64f, 17.147f, 13.698f, 16.822f, 13.725f)
                    curveTo(16.514f, 13.75f, 16.138f, 13.75f, 15.696f, 13.75f)
                    horizontalLineTo(15.417f)
                    curveTo(15.002f, 13.75f, 14.667f, 13.414f, 14.667f, 13f)
                    curveTo(14.667f, 12.586f, 15.002f, 12.25f, 15.417f, 12.25f)
                    horizontalLineTo(15.667f)
                    curveTo(16.146f, 12.25f, 16.46f, 12.25f, 16.7f, 12.23f)
                    curveTo(16.932f, 12.211f, 17.028f, 12.178f, 17.083f, 12.15f)
                    curveTo(17.255f, 12.062f, 17.396f, 11.922f, 17.483f, 11.75f)
                    curveTo(17.511f, 11.695f, 17.544f, 11.599f, 17.563f, 11.367f)
                    curveTo(17.583f, 11.127f, 17.583f, 10.813f, 17.583f, 10.333f)
                    verticalLineTo(6.25f)
                    // The inner edge crosses the full width at y 6.25; since the window cut below
                    // ends at y 4.75, the area between stays filled as a 1.5-unit stripe.
                    horizontalLineTo(2.417f)
                    verticalLineTo(10.333f)
                    curveTo(2.417f, 10.813f, 2.417f, 11.127f, 2.437f, 11.367f)
                    curveTo(2.456f, 11.599f, 2.489f, 11.695f, 2.517f, 11.75f)
                    curveTo(2.604f, 11.922f, 2.745f, 12.062f, 2.917f, 12.15f)
                    curveTo(2.972f, 12.178f, 3.068f, 12.211f, 3.3f, 12.23f)
                    curveTo(3.54f, 12.25f, 3.854f, 12.25f, 4.333f, 12.25f)
                    horizontalLineTo(4.583f)
                    curveTo(4.998f, 12.25f, 5.333f, 12.586f, 5.333f, 13f)
                    curveTo(5.333f, 13.414f, 4.998f, 13.75f, 4.583f, 13.75f)
                    horizontalLineTo(4.304f)
                    curveTo(3.862f, 13.75f, 3.486f, 13.75f, 3.178f, 13.725f)
                    curveTo(2.853f, 13.698f, 2.538f, 13.64f, 2.236f, 13.487f)
                    curveTo(1.781f, 13.255f, 1.412f, 12.885f, 1.18f, 12.431f)
                    curveTo(1.026f, 12.129f, 0.968f, 11.813f, 0.942f, 11.489f)
                    curveTo(0.917f, 11.18f, 0.917f, 10.804f, 0.917f, 10.363f)
                    verticalLineTo(3.971f)
                    curveTo(0.917f, 3.529f, 0.917f, 3.153f, 0.942f, 2.844f)
                    curveTo(0.968f, 2.52f, 1.026f, 2.205f, 1.18f, 1.903f)
                    curveTo(1.412f, 1.448f, 1.781f, 1.078f, 2.236f, 0.847f)
                    curveTo(2.538f, 0.693f, 2.853f, 0.635f, 3.178f, 0.609f)
                    curveTo(3.486f, 0.583f, 3.862f, 0.583f, 4.304f, 0.583f)
                    close()
                    // Window spans x 2.417 to 17.583 and y 2.083 to 4.75, leaving a 1.5-unit
                    // border under the frame's top edge at y 0.583.
                    moveTo(2.417f, 4.75f)
                    horizontalLineTo(17.583f)
                    verticalLineTo(4f)
                    curveTo(17.583f, 3.521f, 17.583f, 3.207f, 17.563f, 2.966f)
                    curveTo(17.544f, 2.735f, 17.511f, 2.639f, 17.483f, 2.584f)
                    curveTo(17.396f, 2.411f, 17.255f, 2.271f, 17.083f, 2.183f)
                    curveTo(17.028f, 2.155f, 16.932f, 2.123f, 16.7f, 2.104f)
                    curveTo(16.46f, 2.084f, 16.146f, 2.083f, 15.667f, 2.083f)
                    horizontalLineTo(4.333f)
                    curveTo(3.854f, 2.083f, 3.54f, 2.084f, 3.3f, 2.104f)
                    curveTo(3.068f, 2.123f, 2.972f, 2.155f, 2.917f, 2.183f)
                    curveTo(2.745f, 2.271f, 2.604f, 2.411f, 2.517f, 2.584f)
                    curveTo(2.489f, 2.639f, 2.456f, 2.735f, 2.437f, 2.966f)
                    curveTo(2.417f, 3.207f, 2.417f, 3.521f, 2.417f, 4f)
                    verticalLineTo(4.75f)
                    close()
                    // Arrow has its tip near y 8.1 at x 10, wings reaching x 6.677 and 13.323, and
                    // a 1.5-wide shaft down to y 15.417, below the frame's bottom edge; it
                    // overlaps no other subpath, so it is filled.
                    moveTo(9.47f, 8.303f)
                    curveTo(9.763f, 8.01f, 10.237f, 8.01f, 10.53f, 8.303f)
                    lineTo(13.03f, 10.803f)
                    curveTo(13.323f, 11.096f, 13.323f, 11.571f, 13.03f, 11.864f)
                    curveTo(12.737f, 12.157f, 12.262f, 12.157f, 11.97f, 11.864f)
                    lineTo(10.75f, 10.644f)
                    verticalLineTo(14.667f)
                    curveTo(10.75f, 15.081f, 10.414f, 15.417f, 10f, 15.417f)
                    curveTo(9.586f, 15.417f, 9.25f, 15.081f, 9.25f, 14.667f)
                    verticalLineTo(10.644f)
                    lineTo(8.03f, 11.864f)
                    curveTo(7.737f, 12.157f, 7.263f, 12.157f, 6.97f, 11.864f)
                    curveTo(6.677f, 11.571f, 6.677f, 11.096f, 6.97f, 10.803f)
                    lineTo(9.47f, 8.303f)
                    close()
                }
            }.build()
            // The first caller gets the same instance that later reads return.
            return _blocked!!
        }
}
