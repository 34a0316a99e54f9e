/*
 * Supplies a 24 by 24 map pin over an oval base as a Compose ImageVector. The getter returns the
 * cached field when it is set. Otherwise it creates the builder, traces five closed subpaths into
 * one PathBuilder, adds them as a single black nonzero path, then builds, stores and returns the
 * result. The pin's hollow centre comes from the fill rule and from the direction each subpath is
 * traced, not from a separate cut.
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


public object LocationIcon {

    // Built on first access and reused afterwards.
    @JvmField
    public var _locationIcon: ImageVector? = null

    /**
     * The field is a public var, so Kotlin cannot smart-cast it after the null test, and the reads
     * use !!. A non-null value stored from outside is returned as is, and storing null makes the
     * next read rebuild.
     */
    @JvmStatic
    public val getLocationIcon: ImageVector
        get() {
            if (_locationIcon != null) {
                return _locationIcon!!
            }
            // The viewport matches the 24 dp default size, so one path unit is one dp; drawn at 48
            // dp, every coordinate doubles.
            val builder = ImageVector.Builder("Location", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            val fill = SolidColor(Color.Black)
            val path = PathBuilder().moveTo(12.0f, 21.6f)
            path.curveTo(6.62f, 21.6f, 2.4f, 19.56f, 2.4f, 16.95f)
            path.curveTo(2.4f, 15.6f, 3.49f, 14.38f, 5.46f, 13.51f)
            path.curveTo(5.76f, 13.38f, 6.12f, 13.51f, 6.25f, 13.82f)
            path.curveTo(6.38f, 14.12f, 6.25f, 14.48f, 5.94f, 14.61f)
            path.curveTo(4.45f, 15.27f, 3.6f, 16.12f, 3.6f, 16.95f)
            path.curveTo(3.6f, 18.58f, 7.05f, 20.4f, 12.0f, 20.4f)
            path.curveTo(16.95f, 20.4f, 20.4f, 18.58f, 20.4f, 16.95f)
            path.curveTo(20.4f, 16.12f, 19.55f, 15.26f, 18.06f, 14.61f)
            path.curveTo(17.76f, 14.48f, 17.62f, 14.12f, 17.75f, 13.82f)
            path.curveTo(17.88f, 13.52f, 18.24f, 13.38f, 18.54f, 13.51f)
            path.curveTo(20.51f, 14.38f, 21.6f, 15.6f, 21.6f, 16.95f)
            path.curveTo(21.6f, 19.56f, 17.38f, 21.6f, 12.0f, 21.6f)
            path.close()

            path.moveTo(12.0f, 17.1f)
            path.curveTo(11.77f, 17.1f, 11.56f, 16.97f, 11.46f, 16.77f)
            path.curveTo(10.99f, 15.83f, 10.14f, 15.0f, 9.24f, 14.11f)
            path.curveTo(7.72f, 12.62f, 6.0f, 10.92f, 6.0f, 8.4f)
            path.curveTo(6.0f, 5.09f, 8.69f, 2.4f, 12.0f, 2.4f)
            path.curveTo(15.31f, 2.4f, 18.0f, 5.09f, 18.0f, 8.4f)
            path.curveTo(18.0f, 10.92f, 16.28f, 12.61f, 14.76f, 14.11f)
            path.curveTo(13.86f, 15.0f, 13.01f, 15.83f, 12.54f, 16.77f)
            path.curveTo(12.44f, 16.97f, 12.23f, 17.1f, 12.0f, 17.1f)
            path.close()

            // Traced top, left, bottom, right, which turns against the pin outline, so under
            // NonZero the windings cancel and this area is a hole. The ring left over is 1.2 units
            // wide at the sides (7.2 minus 6).
            path.moveTo(12.0f, 3.6f)
            path.curveTo(9.35f, 3.6f, 7.2f, 5.75f, 7.2f, 8.4f)
            path.curveTo(7.2f, 10.42f, 8.6f, 11.79f, 10.08f, 13.25f)
            path.curveTo(10.76f, 13.92f, 11.45f, 14.6f, 12.0f, 15.35f)
            path.curveTo(12.54f, 14.6f, 13.24f, 13.91f, 13.92f, 13.25f)
            path.curveTo(15.4f, 11.79f, 16.8f, 10.42f, 16.8f, 8.4f)
            path.curveTo(16.8f, 5.75f, 14.65f, 3.6f, 12.0f, 3.6f)
            path.close()

            // A radius 1.5 dot at (12, 8.4) that turns the same way as the pin outline, so it
            // fills again inside the hole. The radius 0.3 circle after it turns the other way and
            // cuts a pinhole.
            path.moveTo(12.0f, 9.9f)
            path.curveTo(11.17f, 9.9f, 10.5f, 9.23f, 10.5f, 8.4f)
            path.curveTo(10.5f, 7.57f, 11.17f, 6.9f, 12.0f, 6.9f)
            path.curveTo(12.83f, 6.9f, 13.5f, 7.57f, 13.5f, 8.4f)
            path.curveTo(13.5f, 9.23f, 12.83f, 9.9f, 12.0f, 9.9f)
            path.close()

            path.moveTo(12.0f, 8.1f)
            path.curveTo(11.83f, 8.1f, 11.7f, 8.23f, 11.7f, 8.4f)
            path.curveTo(11.7f, 8.57f, 11.83f, 8.7f, 12.0f, 8.7f)
            path.curveTo(12.17f, 8.7f, 12.3f, 8.57f, 12.3f, 8.4f)
            path.curveTo(12.3f, 8.23f, 12.17f, 8.1f, 12.0f, 8.1f)
            path.close()
            builder.addPath(path.nodes, pathFillType = PathFillType.NonZero, fill = fill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
            _locationIcon = builder.build()
            return _locationIcon!!
        }
}
