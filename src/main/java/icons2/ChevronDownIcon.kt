/*
 * Builds, on first read, a 16×10 dp downward chevron filled with one fixed packed color, stores it
 * in icon and returns the stored vector on every later read.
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


public object ChevronDownIcon {

	@JvmField
	public var icon: ImageVector? = null

	public val ChevronDownIcon: ImageVector
		@JvmStatic get() {
			if (icon != null) {
				return icon!!
			}
			// The viewport matches the 16×10 dp default size, so units are dp; the shape spans the
			// full width but its arms only start near y 0.5.
			val builder = ImageVector.Builder("Chevron-down", 16.0f.dp, 10.0f.dp, 16.0f, 10.0f)
			val fill = SolidColor(Color(4282927182L))
			val path = PathBuilder().moveTo(8.0f, 9.4166f)
			path.curveTo(7.7833f, 9.4166f, 7.5667f, 9.375f, 7.375f, 9.2916f)
			path.curveTo(7.1833f, 9.2167f, 7.0083f, 9.0917f, 6.85f, 8.9417f)
			path.lineTo(0.2333f, 1.9916f)
			path.curveTo(-0.0833f, 1.6583f, -0.075f, 1.1333f, 0.2583f, 0.8167f)
			path.curveTo(0.5917f, 0.5f, 1.1167f, 0.5083f, 1.4333f, 0.8417f)
			// This inner apex at (8.03, 7.78) sits about 1.64 units above the outer apex at y
			// 9.42, which sets how thick the shape is where the arms meet.
			path.lineTo(8.0333f, 7.775f)
			path.lineTo(14.5583f, 0.8417f)
			path.curveTo(14.875f, 0.5083f, 15.4f, 0.4917f, 15.7333f, 0.8167f)
			path.curveTo(16.0667f, 1.1333f, 16.0833f, 1.6583f, 15.7583f, 1.9916f)
			path.lineTo(9.1583f, 8.925f)
			path.curveTo(8.9917f, 9.0917f, 8.8083f, 9.2083f, 8.6167f, 9.2916f)
			path.curveTo(8.425f, 9.375f, 8.2167f, 9.4166f, 7.9917f, 9.4166f)
			path.horizontalLineTo(8.0f)
			path.close()
			// Stroke is null, so the width, cap, join and miter values have no visible effect.
			builder.addPath(path.nodes, pathFillType = PathFillType.NonZero, fill = fill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
			return builder.build().also { icon = it }
		}
}
