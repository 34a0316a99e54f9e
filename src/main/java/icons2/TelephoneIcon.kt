/*
 * Supplies a 24 by 24 telephone handset with two signal waves as a Compose ImageVector, built on
 * the first read and cached in the public field. Most steps are relative commands, so each node is
 * an offset from the end of the step before it. The few absolute moveTo, arcTo and lineTo calls
 * reset that reference point. All subpaths go through one addPath using the even-odd rule.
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


public object TelephoneIcon {

    // Built on first access and reused afterwards.
    @JvmField
    public var _telephoneIcon: ImageVector? = null

    @JvmStatic
    public val telephoneIcon: ImageVector
        get() {
            if (_telephoneIcon != null) {
                return _telephoneIcon!!
            }
            // The 24 dp square over a 24 unit viewport gives one unit per dp at default size.
            val builder = ImageVector.Builder("Telephone", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            val fill = SolidColor(Color.Black)
            // The path has four subpaths, each opened by G0.c or moveTo and ended by close(). All four go
            // into the single path added below, so the fill-type note there covers every one.
            val path = PathBuilder().moveTo(17.53f, 6.43f)
            // The arguments are radii 10.34, no rotation, the small arc, negative sweep, then the
            // end offset, so from (17.53, 6.43) the arc ends at (13.56, 3.98). The two tiny arcs
            // of radius 0.62 and 0.63 that follow round off the end of the outer wave.
            path.arcToRelative(10.34f, 10.34f, 0f, false, false, -3.97f, -2.45f)
            path.arcToRelative(0.62f, 0.62f, 0f, false, true, -0.39f, -0.79f)
            path.arcToRelative(0.63f, 0.63f, 0f, false, true, 0.8f, -0.39f)
            path.arcToRelative(11.61f, 11.61f, 0f, false, true, 4.45f, 2.75f)
            path.arcToRelative(11.49f, 11.49f, 0f, false, true, 2.77f, 4.42f)
            path.arcToRelative(0.62f, 0.62f, 0f, false, true, -0.39f, 0.79f)
            path.arcToRelative(0.63f, 0.63f, 0f, false, true, -0.8f, -0.39f)
            path.arcToRelative(10.25f, 10.25f, 0f, false, false, -2.47f, -3.94f)
            path.close()
            // The second, smaller wave. The arcTo here is absolute, so its end (13.4, 8.07) stays
            // put even if earlier steps move.
            path.moveTo(15.88f, 10.54f)
            path.arcTo(7.31f, 7.31f, 0f, false, false, 13.4f, 8.07f)
            path.arcToRelative(0.62f, 0.62f, 0f, false, true, -0.21f, -0.85f)
            path.arcToRelative(0.63f, 0.63f, 0f, false, true, 0.86f, -0.21f)
            path.arcToRelative(8.56f, 8.56f, 0f, false, true, 2.91f, 2.89f)
            // The three relative pairs are two control points and the end; the end lies at (-0.21,
            // 0.85) from the current point.
            path.curveToRelative(0.18f, 0.29f, 0.08f, 0.68f, -0.21f, 0.85f)
            path.arcToRelative(0.63f, 0.63f, 0f, false, true, -0.86f, -0.21f)
            path.close()
            // Outer handset outline. Editing any relative step shifts every later node in this
            // subpath up to the absolute lineTo(7.27, 5.14), which pins the upper end.
            path.moveTo(12.89f, 20.52f)
            path.arcToRelative(4.51f, 4.51f, 0f, false, false, 2.39f, 0.68f)
            path.verticalLineToRelative(0.02f)
            path.curveToRelative(0.15f, 0.0f, 0.29f, -0.01f, 0.44f, -0.02f)
            path.lineToRelative(0.03f, -0.0f)
            path.arcToRelative(4.42f, 4.42f, 0f, false, false, 2.65f, -1.26f)
            path.lineToRelative(0.53f, -0.52f)
            path.curveToRelative(0.35f, -0.36f, 0.55f, -0.82f, 0.55f, -1.33f)
            path.curveToRelative(0.0f, -0.51f, -0.18f, -0.97f, -0.55f, -1.33f)
            path.lineToRelative(-2.24f, -2.22f)
            path.curveToRelative(-0.71f, -0.71f, -1.96f, -0.71f, -2.68f, 0.0f)
            path.arcToRelative(0.66f, 0.66f, 0f, false, true, -0.9f, 0.0f)
            path.lineToRelative(-3.6f, -3.576f)
            path.arcToRelative(0.61f, 0.61f, 0f, false, true, -0.18f, -0.45f)
            path.curveToRelative(0.0f, -0.17f, 0.06f, -0.32f, 0.19f, -0.45f)
            path.curveToRelative(0.35f, -0.36f, 0.55f, -0.82f, 0.55f, -1.34f)
            path.curveToRelative(0.0f, -0.51f, -0.2f, -0.97f, -0.55f, -1.33f)
            path.lineTo(7.27f, 5.14f)
            path.curveToRelative(-0.71f, -0.71f, -1.96f, -0.71f, -2.68f, 0.0f)
            path.lineToRelative(-0.53f, 0.525f)
            path.arcToRelative(4.5f, 4.5f, 0f, false, false, -1.27f, 2.63f)
            path.curveToRelative(-0.11f, 1.0f, 0.12f, 2.01f, 0.68f, 2.86f)
            // The radius 34.94 arc sweeps the long diagonal side of the handset back toward the
            // subpath's start.
            path.arcToRelative(34.94f, 34.94f, 0f, false, false, 9.41f, 9.35f)
            path.horizontalLineToRelative(0.01f)
            path.close()
            // Inner handset outline, lying inside the outer one. Even-odd fills the band between
            // the two and leaves this interior empty, whichever way either outline is traced.
            path.moveTo(15.62f, 19.95f)
            path.arcToRelative(3.19f, 3.19f, 0f, false, true, -2.05f, -0.47f)
            path.lineToRelative(0.013f, -0.013f)
            path.arcToRelative(33.33f, 33.33f, 0f, false, true, -9.05f, -8.98f)
            path.arcToRelative(3.13f, 3.13f, 0f, false, true, -0.47f, -2.03f)
            path.curveToRelative(0.07f, -0.71f, 0.39f, -1.37f, 0.9f, -1.88f)
            path.lineToRelative(0.53f, -0.52f)
            path.arcToRelative(0.66f, 0.66f, 0f, false, true, 0.9f, 0.0f)
            path.lineToRelative(2.24f, 2.22f)
            path.arcToRelative(0.61f, 0.61f, 0f, false, true, 0.18f, 0.45f)
            path.arcToRelative(0.61f, 0.61f, 0f, false, true, -0.19f, 0.45f)
            path.arcToRelative(1.89f, 1.89f, 0f, false, false, 0.0f, 2.67f)
            path.lineToRelative(3.6f, 3.57f)
            path.curveToRelative(0.71f, 0.71f, 1.96f, 0.71f, 2.68f, 0.0f)
            path.arcToRelative(0.66f, 0.66f, 0f, false, true, 0.9f, 0.0f)
            path.lineToRelative(2.23f, 2.21f)
            path.arcToRelative(0.61f, 0.61f, 0f, false, true, 0.18f, 0.45f)
            path.arcToRelative(0.61f, 0.61f, 0f, false, true, -0.19f, 0.45f)
            path.lineToRelative(-0.52f, 0.52f)
            path.curveToRelative(-0.5f, 0.5f, -1.18f, 0.82f, -1.9f, 0.9f)
            path.close()
            // Fill type 1: even-odd, so the handset outline stays hollow.
            builder.addPath(path.nodes, pathFillType = PathFillType.EvenOdd, fill = fill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
            _telephoneIcon = builder.build()
            return _telephoneIcon!!
        }
}
