/*
 * Builds, on first read, a 20×20 dp face with two round eyes and a flat mouth as five subpaths of
 * one path, all filled with one fixed packed color. The vector is cached in icon and returned on
 * later reads.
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


public object FacePokerNeutralIcon {

	@JvmField
	public var icon: ImageVector? = null

	public val FacePokerNeutralIcon: ImageVector
		@JvmStatic get() {
			if (icon != null) {
				return icon!!
			}
			val builder = ImageVector.Builder("FacePokerNeutral", 20.0f.dp, 20.0f.dp, 20.0f, 20.0f)
			val fill = SolidColor(Color(4292634627L))
			val path = PathBuilder().moveTo(10.0f, 18.25f)
			path.curveTo(5.45f, 18.25f, 1.75f, 14.55f, 1.75f, 10.0f)
			path.curveTo(1.75f, 5.45f, 5.45f, 1.75f, 10.0f, 1.75f)
			path.curveTo(14.55f, 1.75f, 18.25f, 5.45f, 18.25f, 10.0f)
			path.curveTo(18.25f, 14.55f, 14.55f, 18.25f, 10.0f, 18.25f)
			path.close()
			// The inner circle, radius 6.75 against the outer 8.25, is traced in the opposite
			// direction, so NonZero cuts it out and leaves a 1.5-unit ring.
			path.moveTo(10.0f, 3.25f)
			path.curveTo(6.275f, 3.25f, 3.25f, 6.275f, 3.25f, 10.0f)
			path.curveTo(3.25f, 13.725f, 6.275f, 16.75f, 10.0f, 16.75f)
			path.curveTo(13.725f, 16.75f, 16.75f, 13.725f, 16.75f, 10.0f)
			path.curveTo(16.75f, 6.275f, 13.725f, 3.25f, 10.0f, 3.25f)
			path.close()
			// The mouth bar (x 6.25 to 13.75, y 11.5 to 13, rounded ends) and the eyes below lie
			// inside the cut-out circle, where the winding count is zero. Whichever way they are
			// traced, they reach a count of ±1 and are filled.
			path.moveTo(13.0f, 13.0f)
			path.horizontalLineTo(7.0f)
			path.curveTo(6.583f, 13.0f, 6.25f, 12.667f, 6.25f, 12.25f)
			path.curveTo(6.25f, 11.833f, 6.583f, 11.5f, 7.0f, 11.5f)
			path.horizontalLineTo(13.0f)
			path.curveTo(13.417f, 11.5f, 13.75f, 11.833f, 13.75f, 12.25f)
			path.curveTo(13.75f, 12.667f, 13.417f, 13.0f, 13.0f, 13.0f)
			path.close()
			// The eyes are circles of radius 1.125 centred at (12.25, 7.75) and (7.75, 7.75),
			// mirrored about x 10.
			path.moveTo(12.25f, 8.875f)
			path.curveTo(11.633f, 8.875f, 11.125f, 8.367f, 11.125f, 7.75f)
			path.curveTo(11.125f, 7.133f, 11.633f, 6.625f, 12.25f, 6.625f)
			path.curveTo(12.867f, 6.625f, 13.375f, 7.133f, 13.375f, 7.75f)
			path.curveTo(13.375f, 8.367f, 12.867f, 8.875f, 12.25f, 8.875f)
			path.close()
			path.moveTo(7.75f, 8.875f)
			path.curveTo(7.133f, 8.875f, 6.625f, 8.367f, 6.625f, 7.75f)
			path.curveTo(6.625f, 7.133f, 7.133f, 6.625f, 7.75f, 6.625f)
			path.curveTo(8.367f, 6.625f, 8.875f, 7.133f, 8.875f, 7.75f)
			path.curveTo(8.875f, 8.367f, 8.367f, 8.875f, 7.75f, 8.875f)
			path.close()
			builder.addPath(path.nodes, pathFillType = PathFillType.NonZero, fill = fill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
			return builder.build().also { icon = it }
		}
}
