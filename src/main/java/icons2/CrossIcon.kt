/*
 * Builds, on first read, a 24×24 dp black icon of an X inside a ring and caches it in icon. The X
 * and the ring are added as separate paths, so the ring's winding never affects the X. On later
 * reads the getter hands back the cached vector without rebuilding.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.unit.dp


public object CrossIcon {

	@JvmField
	public var icon: ImageVector? = null

	public val CrossIcon: ImageVector
		@JvmStatic get() {
			if (icon != null) {
				return icon!!
			}
			val builder = ImageVector.Builder("OtgIcons.Cross", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
			val vectorDefault = DefaultFillType
			val fillColor = Color.Black
			val firstFill = SolidColor(fillColor)
			// The X spans about 8.03 to 16.01 on both axes, and its arms cross in a diamond whose
			// corners lie about 1.3 units from the centre near (12.01, 11.99).
			val firstPath = PathBuilder().moveTo(15.64f, 8.36f)
			firstPath.curveTo(15.29f, 8.01f, 14.72f, 8.01f, 14.37f, 8.36f)
			firstPath.lineTo(12.01f, 10.72f)
			firstPath.lineTo(9.65f, 8.36f)
			firstPath.curveTo(9.3f, 8.01f, 8.73f, 8.01f, 8.38f, 8.36f)
			firstPath.curveTo(8.03f, 8.71f, 8.03f, 9.28f, 8.38f, 9.63f)
			firstPath.lineTo(10.74f, 11.99f)
			firstPath.lineTo(8.38f, 14.35f)
			firstPath.curveTo(8.03f, 14.7f, 8.03f, 15.27f, 8.38f, 15.62f)
			firstPath.curveTo(8.56f, 15.8f, 8.79f, 15.88f, 9.02f, 15.88f)
			firstPath.curveTo(9.25f, 15.88f, 9.48f, 15.79f, 9.66f, 15.62f)
			firstPath.lineTo(12.02f, 13.26f)
			firstPath.lineTo(14.38f, 15.62f)
			firstPath.curveTo(14.56f, 15.8f, 14.79f, 15.88f, 15.02f, 15.88f)
			firstPath.curveTo(15.25f, 15.88f, 15.48f, 15.79f, 15.66f, 15.62f)
			firstPath.curveTo(16.01f, 15.27f, 16.01f, 14.7f, 15.66f, 14.35f)
			firstPath.lineTo(13.3f, 11.99f)
			firstPath.lineTo(15.66f, 9.63f)
			firstPath.curveTo(16.01f, 9.28f, 16.01f, 8.71f, 15.66f, 8.36f)
			firstPath.horizontalLineTo(15.64f)
			firstPath.close()
			builder.addPath(firstPath.nodes, pathFillType = PathFillType.NonZero, fill = firstFill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
			val secondFill = SolidColor(fillColor)
			// The outer circle has radius 9.9 around (12, 12) and is traced top, left, bottom,
			// right, which is counter-clockwise on screen.
			val secondPath = PathBuilder().moveTo(19.0f, 5.0f)
			secondPath.curveTo(17.13f, 3.13f, 14.64f, 2.1f, 12.0f, 2.1f)
			secondPath.curveTo(9.36f, 2.1f, 6.87f, 3.13f, 5.0f, 5.0f)
			secondPath.curveTo(3.13f, 6.87f, 2.1f, 9.36f, 2.1f, 12.0f)
			secondPath.curveTo(2.1f, 14.64f, 3.13f, 17.13f, 5.0f, 19.0f)
			secondPath.curveTo(6.87f, 20.87f, 9.36f, 21.9f, 12.0f, 21.9f)
			secondPath.curveTo(14.64f, 21.9f, 17.13f, 20.87f, 19.0f, 19.0f)
			secondPath.curveTo(20.87f, 17.13f, 21.9f, 14.64f, 21.9f, 12.0f)
			secondPath.curveTo(21.9f, 9.36f, 20.87f, 6.87f, 19.0f, 5.0f)
			secondPath.close()
			// The inner circle has radius 8.1 and is traced the opposite way, bottom, left, top,
			// right. Under NonZero the two windings cancel and leave a 1.8-unit ring; tracing both
			// circles the same way would fill a solid black disc and hide the black X.
			secondPath.moveTo(17.73f, 17.73f)
			secondPath.curveTo(16.2f, 19.26f, 14.17f, 20.1f, 12.0f, 20.1f)
			secondPath.curveTo(9.83f, 20.1f, 7.8f, 19.26f, 6.27f, 17.73f)
			secondPath.curveTo(4.74f, 16.2f, 3.9f, 14.17f, 3.9f, 12.0f)
			secondPath.curveTo(3.9f, 9.83f, 4.74f, 7.8f, 6.27f, 6.27f)
			secondPath.curveTo(7.8f, 4.74f, 9.83f, 3.9f, 12.0f, 3.9f)
			secondPath.curveTo(14.17f, 3.9f, 16.2f, 4.74f, 17.73f, 6.27f)
			secondPath.curveTo(19.26f, 7.8f, 20.1f, 9.83f, 20.1f, 12.0f)
			secondPath.curveTo(20.1f, 14.17f, 19.26f, 16.2f, 17.73f, 17.73f)
			secondPath.close()
			builder.addPath(secondPath.nodes, pathFillType = PathFillType.NonZero, fill = secondFill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
			return builder.build().also { icon = it }
		}
}
