/*
 * Builds, on first read, a 24×24 dp black icon from two filled paths and stores it in icon, so
 * later reads return that same instance. The first path is a frame with two tabs rising from its
 * top and a window cut from its header band; its left wall stops at y 10.13 and only comes back as
 * the bottom bar at y 19.1. The second path is a left-pointing arrow that passes through that gap,
 * with its tip at x 2.8, outside the wall at x 4.81.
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


public object CheckOutIcon {

	@JvmField
	public var icon: ImageVector? = null

	public val CheckOutIcon: ImageVector
		/**
		 * The null check is the whole cache: only a read that finds icon empty runs the path
		 * building below.
		 */
		@JvmStatic get() {
			if (icon != null) {
				return icon!!
			}
			// The default size equals the viewport, so one path unit is one dp.
			val builder = ImageVector.Builder("OtgIcons.CheckOut", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
			val vectorDefault = DefaultFillType
			val fillColor = Color.Black
			val firstFill = SolidColor(fillColor)
			val firstPath = PathBuilder().moveTo(19.64f, 4.82f)
			firstPath.curveTo(19.15f, 4.31f, 18.47f, 4.02f, 17.77f, 4.02f)
			firstPath.horizontalLineTo(16.95f)
			firstPath.verticalLineTo(3.2f)
			firstPath.curveTo(16.95f, 2.7f, 16.55f, 2.3f, 16.05f, 2.3f)
			firstPath.curveTo(15.55f, 2.3f, 15.15f, 2.7f, 15.15f, 3.2f)
			firstPath.verticalLineTo(4.02f)
			firstPath.horizontalLineTo(10.06f)
			firstPath.verticalLineTo(3.2f)
			firstPath.curveTo(10.06f, 2.7f, 9.66f, 2.3f, 9.16f, 2.3f)
			firstPath.curveTo(8.66f, 2.3f, 8.26f, 2.7f, 8.26f, 3.2f)
			firstPath.verticalLineTo(4.02f)
			firstPath.horizontalLineTo(7.44f)
			firstPath.curveTo(6.74f, 4.02f, 6.06f, 4.31f, 5.57f, 4.82f)
			firstPath.curveTo(5.08f, 5.33f, 4.81f, 6.0f, 4.81f, 6.71f)
			firstPath.verticalLineTo(9.23f)
			firstPath.curveTo(4.81f, 9.73f, 5.21f, 10.13f, 5.71f, 10.13f)
			firstPath.horizontalLineTo(18.6f)
			firstPath.verticalLineTo(18.21f)
			firstPath.curveTo(18.6f, 18.45f, 18.51f, 18.69f, 18.35f, 18.85f)
			firstPath.curveTo(18.2f, 19.01f, 17.99f, 19.1f, 17.78f, 19.1f)
			firstPath.horizontalLineTo(5.71f)
			firstPath.curveTo(5.21f, 19.1f, 4.81f, 19.5f, 4.81f, 20.0f)
			firstPath.curveTo(4.81f, 20.5f, 5.21f, 20.9f, 5.71f, 20.9f)
			firstPath.horizontalLineTo(17.78f)
			firstPath.curveTo(18.48f, 20.9f, 19.16f, 20.61f, 19.65f, 20.1f)
			firstPath.curveTo(20.14f, 19.59f, 20.41f, 18.92f, 20.41f, 18.21f)
			firstPath.verticalLineTo(6.71f)
			firstPath.curveTo(20.41f, 6.0f, 20.14f, 5.33f, 19.65f, 4.82f)
			firstPath.horizontalLineTo(19.64f)
			firstPath.close()
			// This inner rectangle (x 6.61 to 18.59, y 5.82 to 8.33) winds clockwise on screen,
			// opposite to the outer outline, so NonZero cuts it out as the header window.
			firstPath.moveTo(6.61f, 8.33f)
			firstPath.verticalLineTo(6.71f)
			firstPath.curveTo(6.61f, 6.47f, 6.7f, 6.23f, 6.86f, 6.07f)
			firstPath.curveTo(7.02f, 5.91f, 7.22f, 5.82f, 7.43f, 5.82f)
			firstPath.horizontalLineTo(17.77f)
			firstPath.curveTo(17.98f, 5.82f, 18.19f, 5.91f, 18.34f, 6.07f)
			firstPath.curveTo(18.5f, 6.24f, 18.59f, 6.47f, 18.59f, 6.71f)
			firstPath.verticalLineTo(8.33f)
			firstPath.horizontalLineTo(6.61f)
			firstPath.close()
			builder.addPath(firstPath.nodes, pathFillType = PathFillType.NonZero, fill = firstFill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
			val secondFill = SolidColor(fillColor)
			// The shaft is 1.8 units thick (y 13.58 to 15.38) and runs from x 5.87 to 13.76; the
			// arms of the head end near (6.78, 16.28) and (6.77, 11.41).
			val secondPath = PathBuilder().moveTo(3.06f, 15.11f).lineTo(5.5f, 17.55f)
			secondPath.curveTo(5.68f, 17.73f, 5.91f, 17.81f, 6.14f, 17.81f)
			secondPath.curveTo(6.37f, 17.81f, 6.6f, 17.72f, 6.78f, 17.55f)
			secondPath.curveTo(7.13f, 17.2f, 7.13f, 16.63f, 6.78f, 16.28f)
			secondPath.lineTo(5.88f, 15.38f)
			secondPath.horizontalLineTo(13.76f)
			secondPath.curveTo(14.26f, 15.38f, 14.66f, 14.98f, 14.66f, 14.48f)
			secondPath.curveTo(14.66f, 13.98f, 14.26f, 13.58f, 13.76f, 13.58f)
			secondPath.horizontalLineTo(5.87f)
			secondPath.lineTo(6.77f, 12.68f)
			secondPath.curveTo(7.12f, 12.33f, 7.12f, 11.76f, 6.77f, 11.41f)
			secondPath.curveTo(6.42f, 11.06f, 5.85f, 11.06f, 5.5f, 11.41f)
			secondPath.lineTo(3.06f, 13.85f)
			secondPath.curveTo(3.06f, 13.85f, 3.05f, 13.87f, 3.04f, 13.88f)
			secondPath.curveTo(2.97f, 13.96f, 2.91f, 14.04f, 2.87f, 14.14f)
			secondPath.curveTo(2.82f, 14.25f, 2.8f, 14.37f, 2.8f, 14.49f)
			secondPath.curveTo(2.8f, 14.61f, 2.82f, 14.73f, 2.87f, 14.84f)
			secondPath.curveTo(2.91f, 14.94f, 2.97f, 15.02f, 3.04f, 15.1f)
			secondPath.curveTo(3.04f, 15.1f, 3.05f, 15.12f, 3.06f, 15.13f)
			secondPath.verticalLineTo(15.11f)
			secondPath.close()
			builder.addPath(secondPath.nodes, pathFillType = PathFillType.NonZero, fill = secondFill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
			return builder.build().also { icon = it }
		}
}
