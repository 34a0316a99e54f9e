/*
 * Builds, on first read, a 24×24 dp eye icon from two paths filled with the same fixed color: an
 * almond outline and a round pupil ring. Each path pairs an outer contour with an inner one wound
 * the opposite way, so NonZero filling leaves rings rather than solid shapes. The result is cached
 * in icon and returned as is on later reads.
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


public object EyeVisibleIcon {

	@JvmField
	public var icon: ImageVector? = null

	public val EyeVisibleIcon: ImageVector
		@JvmStatic get() {
			if (icon != null) {
				return icon!!
			}
			val builder = ImageVector.Builder("Eye-visible", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
			val firstFill = SolidColor(Color(4282927182L))
			// The outer almond runs from x 1.68 to 22.32 and y 4.39 to 19.6, traced bottom, left,
			// top, right, which is clockwise on screen.
			val firstPath = PathBuilder().moveTo(12.0f, 19.6f)
			firstPath.curveTo(6.72f, 19.6f, 3.31f, 15.1f, 2.09f, 13.16f)
			firstPath.curveTo(1.94f, 12.92f, 1.81f, 12.72f, 1.74f, 12.41f)
			firstPath.curveTo(1.68f, 12.16f, 1.68f, 11.83f, 1.74f, 11.58f)
			firstPath.curveTo(1.81f, 11.27f, 1.94f, 11.07f, 2.09f, 10.83f)
			firstPath.curveTo(3.31f, 8.89f, 6.72f, 4.39f, 12.0f, 4.39f)
			firstPath.curveTo(17.28f, 4.39f, 20.69f, 8.89f, 21.91f, 10.83f)
			firstPath.curveTo(22.06f, 11.06f, 22.19f, 11.27f, 22.26f, 11.58f)
			firstPath.curveTo(22.32f, 11.83f, 22.32f, 12.16f, 22.26f, 12.41f)
			firstPath.curveTo(22.19f, 12.72f, 22.06f, 12.92f, 21.91f, 13.16f)
			firstPath.curveTo(20.69f, 15.09f, 17.29f, 19.6f, 12.0f, 19.6f)
			firstPath.close()
			// The inner almond (x 3.49 to 20.51, y 6.2 to 17.81) is traced top, left, bottom,
			// right, opposite to the outer one, so it becomes a hole and the outline is about 1.8
			// units thick.
			firstPath.moveTo(12.0f, 6.2f)
			firstPath.curveTo(7.61f, 6.2f, 4.67f, 10.11f, 3.61f, 11.8f)
			firstPath.curveTo(3.56f, 11.89f, 3.52f, 11.94f, 3.49f, 12.0f)
			firstPath.curveTo(3.51f, 12.07f, 3.55f, 12.12f, 3.61f, 12.21f)
			firstPath.curveTo(4.67f, 13.89f, 7.61f, 17.81f, 12.0f, 17.81f)
			firstPath.curveTo(16.39f, 17.81f, 19.33f, 13.9f, 20.39f, 12.21f)
			firstPath.curveTo(20.44f, 12.13f, 20.48f, 12.07f, 20.51f, 12.01f)
			firstPath.curveTo(20.49f, 11.94f, 20.45f, 11.88f, 20.39f, 11.8f)
			firstPath.curveTo(19.33f, 10.12f, 16.39f, 6.2f, 12.0f, 6.2f)
			firstPath.close()
			builder.addPath(firstPath.nodes, pathFillType = PathFillType.NonZero, fill = firstFill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
			val secondFill = SolidColor(Color(4282927182L))
			// The pupil ring has an outer radius of 3.76 and an inner radius of 1.96 around (12,
			// 12). Its two circles are again wound in opposite directions, giving a 1.8-unit band
			// that matches the thickness of the outline.
			val secondPath = PathBuilder().moveTo(12.0f, 15.77f)
			secondPath.curveTo(9.92f, 15.77f, 8.24f, 14.08f, 8.24f, 12.0f)
			secondPath.curveTo(8.24f, 9.92f, 9.93f, 8.23f, 12.0f, 8.23f)
			secondPath.curveTo(14.07f, 8.23f, 15.76f, 9.92f, 15.76f, 12.0f)
			secondPath.curveTo(15.76f, 14.08f, 14.07f, 15.77f, 12.0f, 15.77f)
			secondPath.close()
			secondPath.moveTo(12.0f, 10.03f)
			secondPath.curveTo(10.92f, 10.03f, 10.04f, 10.91f, 10.04f, 12.0f)
			secondPath.curveTo(10.04f, 13.09f, 10.92f, 13.97f, 12.0f, 13.97f)
			secondPath.curveTo(13.08f, 13.97f, 13.96f, 13.09f, 13.96f, 12.0f)
			secondPath.curveTo(13.96f, 10.91f, 13.08f, 10.03f, 12.0f, 10.03f)
			secondPath.close()
			builder.addPath(secondPath.nodes, pathFillType = PathFillType.NonZero, fill = secondFill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f)
			return builder.build().also { icon = it }
		}
}
