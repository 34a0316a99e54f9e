/*
 * Supplies a 24 by 24 arrow whose head points toward larger x, as a Compose ImageVector built from
 * one closed outline. The getter returns the cached field if set; otherwise it traces the outline,
 * adds it as one black nonzero path, builds, stores and returns it.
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


public object LongArrowBackIcon {

    // Built on first access and reused afterwards.
    @JvmField
    public var _longArrowBackIcon: ImageVector? = null

    @JvmStatic
    public val getLongArrowBackIcon: ImageVector
        get() {
            if (_longArrowBackIcon != null) {
                return _longArrowBackIcon!!
            }
            // The 24 dp default size over a 24 unit viewport makes one path unit one dp at default
            // size.
            val builder = ImageVector.Builder("LongArrowBack", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            val fill = SolidColor(Color.Black)
            // The outline starts at the head tip near (21.19, 12). The two diagonals run back to
            // about x 13.6 at y 5.4 and y 18.6, and the shaft is the band from y 11 to 13,
            // reaching left to x 2 with an end rounded at radius 1.
            val path = PathBuilder().moveTo(20.92f, 12.69f)
            path.curveTo(21.01f, 12.6f, 21.08f, 12.5f, 21.12f, 12.38f)
            path.curveTo(21.17f, 12.27f, 21.19f, 12.15f, 21.19f, 12.03f)
            path.curveTo(21.19f, 12.02f, 21.19f, 12.01f, 21.19f, 12.0f)
            path.curveTo(21.19f, 11.99f, 21.19f, 11.98f, 21.19f, 11.97f)
            path.curveTo(21.19f, 11.85f, 21.17f, 11.73f, 21.12f, 11.62f)
            path.curveTo(21.07f, 11.5f, 21.0f, 11.4f, 20.92f, 11.31f)
            path.curveTo(20.92f, 11.31f, 20.92f, 11.3f, 20.91f, 11.29f)
            path.lineTo(15.05f, 5.39f)
            path.curveTo(14.66f, 5.0f, 14.03f, 5.0f, 13.64f, 5.39f)
            path.curveTo(13.25f, 5.78f, 13.25f, 6.41f, 13.64f, 6.8f)
            path.lineTo(17.81f, 11.0f)
            path.horizontalLineTo(3.0f)
            path.curveTo(2.45f, 11.0f, 2.0f, 11.45f, 2.0f, 12.0f)
            path.curveTo(2.0f, 12.55f, 2.45f, 13.0f, 3.0f, 13.0f)
            path.horizontalLineTo(17.8f)
            path.lineTo(13.63f, 17.2f)
            path.curveTo(13.24f, 17.59f, 13.24f, 18.23f, 13.63f, 18.61f)
            path.curveTo(13.83f, 18.8f, 14.08f, 18.9f, 14.34f, 18.9f)
            path.curveTo(14.6f, 18.9f, 14.85f, 18.8f, 15.05f, 18.61f)
            path.lineTo(20.91f, 12.71f)
            path.curveTo(20.91f, 12.71f, 20.91f, 12.7f, 20.92f, 12.69f)
            path.close()
            // Stroke is null, so the stroke width, cap, join and miter arguments change nothing;
            // only the fill is drawn.
            builder.addPath(path.nodes, pathFillType = PathFillType.NonZero, fill = fill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
            _longArrowBackIcon = builder.build()
            return _longArrowBackIcon!!
        }
}
