/*
 * Lazily builds a 24 by 24 dp black funnel icon and caches it for later reads of filterFunnel. Two
 * paths are added, both using one colour value. The first is the funnel: an outer contour plus an
 * inner contour wound the other way, so NonZero leaves a hollow cup and stem. The second is a
 * separate rounded bar placed inside that hollow.
 */
package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp


object FilterFunnelIcon {

    @JvmField
    var cachedFilterFunnel: ImageVector? = null

    @JvmStatic
    val filterFunnel: ImageVector
        get() {
            cachedFilterFunnel?.let { return it }

            val builder = ImageVector.Builder("FilterFunnel", 24f.dp, 24f.dp, 24f, 24f)

            // Основная воронка
            val iconColor = Color.Black
            val funnelFill = SolidColor(iconColor)
            // The outer contour starts at the stem bottom near (9.72, 21.5) and rises to y 12.71.
            // It then reaches the top edge at y 3.3, which spans x 3.8 to 20.2, and comes down the
            // right side to the stem end at y 17.86 before closing.
            val funnelPath = PathBuilder().moveTo(9.72f, 21.5f).apply {
                curveTo(9.57f, 21.5f, 9.41f, 21.46f, 9.28f, 21.38f)
                curveTo(9f, 21.22f, 8.82f, 20.92f, 8.82f, 20.6f)
                verticalLineTo(12.71f)
                curveTo(7.2f, 12.11f, 5.77f, 11.04f, 4.73f, 9.66f)
                curveTo(3.55f, 8.09f, 2.9f, 6.16f, 2.9f, 4.2f)
                curveTo(2.9f, 3.96f, 2.99f, 3.73f, 3.16f, 3.56f)
                curveTo(3.33f, 3.39f, 3.56f, 3.3f, 3.8f, 3.3f)
                horizontalLineTo(20.2f)
                curveTo(20.44f, 3.3f, 20.67f, 3.4f, 20.84f, 3.56f)
                curveTo(21.01f, 3.73f, 21.1f, 3.96f, 21.1f, 4.2f)
                curveTo(21.1f, 6.16f, 20.45f, 8.1f, 19.27f, 9.66f)
                curveTo(18.23f, 11.04f, 16.79f, 12.11f, 15.18f, 12.71f)
                verticalLineTo(17.86f)
                curveTo(15.18f, 18.18f, 15.01f, 18.47f, 14.74f, 18.63f)
                lineTo(10.19f, 21.36f)
                curveTo(10.05f, 21.45f, 9.89f, 21.49f, 9.73f, 21.49f)
                lineTo(9.72f, 21.5f)
                close()

                // The inner contour is traversed against the outer one, so it is cut out. This
                // leaves walls about 1.8 units thick; for example, the top wall runs from y 3.3 to
                // 5.1.
                moveTo(4.76f, 5.1f)
                curveTo(4.92f, 6.35f, 5.41f, 7.56f, 6.17f, 8.58f)
                curveTo(7.12f, 9.83f, 8.47f, 10.76f, 9.97f, 11.2f)
                curveTo(10.36f, 11.31f, 10.62f, 11.66f, 10.62f, 12.07f)
                verticalLineTo(19.02f)
                lineTo(13.37f, 17.37f)
                verticalLineTo(12.08f)
                curveTo(13.37f, 11.68f, 13.64f, 11.33f, 14.02f, 11.21f)
                curveTo(15.53f, 10.78f, 16.88f, 9.85f, 17.82f, 8.59f)
                curveTo(18.58f, 7.58f, 19.07f, 6.37f, 19.23f, 5.11f)
                horizontalLineTo(4.76f)
                verticalLineTo(5.1f)
                close()
            }
            // stroke is null, so the 1 unit stroke width, bevel join and miter limit draw nothing.
            builder.addPath(funnelPath.nodes, pathFillType = PathFillType.NonZero, fill = funnelFill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f)

            // Скруглённая полоска внутри воронки
            val barFill = SolidColor(iconColor)
            // The bar is written as raw PathNode objects instead of a PathBuilder, because addPath
            // accepts any List<PathNode>. The capacity of 32 is only the initial size for the 8
            // nodes added.
            val barPath = ArrayList<PathNode>(32)
            barPath.add(PathNode.MoveTo(14.4f, 8.7f))
            barPath.add(PathNode.HorizontalTo(9.6f))
            // Each end is made of two quarter curves of radius 0.9, half the bar's 1.8 unit height
            // (6.9 to 8.7), which gives rounded caps.
            barPath.add(PathNode.CurveTo(9.1f, 8.7f, 8.7f, 8.3f, 8.7f, 7.8f))
            barPath.add(PathNode.CurveTo(8.7f, 7.3f, 9.1f, 6.9f, 9.6f, 6.9f))
            barPath.add(PathNode.HorizontalTo(14.4f))
            barPath.add(PathNode.CurveTo(14.9f, 6.9f, 15.3f, 7.3f, 15.3f, 7.8f))
            barPath.add(PathNode.CurveTo(15.3f, 8.3f, 14.9f, 8.7f, 14.4f, 8.7f))
            barPath.add(PathNode.Close)
            builder.addPath(barPath, pathFillType = PathFillType.NonZero, fill = barFill, fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f)

            cachedFilterFunnel = builder.build()
            return cachedFilterFunnel!!
        }
}
