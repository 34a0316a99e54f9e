/*
 * Builds, on first read, a 24×24 dp black pencil outline from two subpaths of one path, caches it
 * in icon and returns the cached vector afterwards.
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


public object EditIcon {

	@JvmField
	public var icon: ImageVector? = null

	public val EditIcon: ImageVector
		@JvmStatic get() {
			if (icon != null) {
				return icon!!
			}
			val builder = ImageVector.Builder("Edit", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
			val fill = SolidColor(Color.Black)
			// The path is started from a fresh PathBuilder, where the other icons here use G0.c or
			// h0_2.c.
			val path = PathBuilder()
			// At the start of a path the current point is (0, 0), so this relative move lands on
			// (15.55, 5.48). Each later relative step adds to the previous end point: (15.55,
			// 5.48) plus (-9.06, 9.08) gives (6.49, 14.56).
			path.moveToRelative(15.55f, 5.48f)
			path.lineToRelative(-9.06f, 9.08f)
			path.lineToRelative(-0.83f, 3.77f)
			path.lineToRelative(3.78f, -0.83f)
			path.lineToRelative(9.07f, -9.07f)
			path.arcToRelative(0.38f, 0.38f, 0f, false, false, -0.05f, -0.53f)
			path.arcToRelative(0.87f, 0.87f, 0f, false, true, -0.03f, -0.03f)
			path.lineToRelative(-2.3f, -2.3f)
			path.arcToRelative(0.84f, 0.84f, 0f, false, true, -0.03f, -0.03f)
			path.arcToRelative(0.39f, 0.39f, 0f, false, false, -0.53f, -0.05f)
			path.close()
			// The outer outline starts with an absolute move, so it does not depend on where the
			// inner subpath ended.
			path.moveTo(14.43f, 4.22f)
			path.arcToRelative(2.07f, 2.07f, 0f, false, true, 2.88f, 0.17f)
			path.lineTo(19.6f, 6.66f)
			path.arcToRelative(2.06f, 2.06f, 0f, false, true, 0.13f, 2.93f)
			path.lineToRelative(-9.26f, 9.27f)
			path.arcToRelative(0.84f, 0.84f, 0f, false, true, -0.41f, 0.22f)
			path.lineTo(4.74f, 20.26f)
			path.arcToRelative(0.84f, 0.84f, 0f, false, true, -1.0f, -1.0f)
			path.lineToRelative(1.16f, -5.3f)
			path.arcToRelative(0.84f, 0.84f, 0f, false, true, 0.22f, -0.41f)
			path.lineToRelative(9.26f, -9.28f)
			path.arcToRelative(0.85f, 0.85f, 0f, false, true, 0.04f, -0.04f)
			path.close()
			// EvenOdd makes the inner subpath, which lies wholly inside the outer one, a hole
			// whatever its direction, leaving only the band between them filled.
			builder.addPath(path.nodes, pathFillType = PathFillType.EvenOdd, fill = fill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
			return builder.build().also { icon = it }
		}
}
