/*
 * Builds an info glyph (a ring, a vertical bar with rounded ends and a dot above it) as a Compose
 * ImageVector, and keeps it after the first read. Each read of Icon returns the stored vector when
 * one is present. Otherwise it builds three filled paths, stores the result and returns it. All
 * three paths share one solid black brush and have no stroke.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object InfoIcon {
    /**
     * Null until Icon is first read; afterwards it holds the built vector that every later read
     * returns.
     */
    private var icon: ImageVector? = null

    /**
     * The viewport size is 24.dp.value, which is 24f, so at default size one path unit maps to one
     * dp.
     */
    val Icon: ImageVector
        get() = icon ?: ImageVector.Builder(
            name = "Info",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.dp.value,
            viewportHeight = 24.dp.value,
        ).apply {
            // One brush object is reused as the fill of all three paths.
            val primary = SolidColor(Color.Black)

            // Outer ring
            path(
                fill = primary,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer circle has radius 9.9 around (11.99, 12), spans y 2.1 to 21.9, and is
                // traced top, left, bottom, right.
                moveTo(11.99f, 2.1f)
                curveTo(6.53f, 2.1f, 2.09f, 6.54f, 2.09f, 12f)
                curveTo(2.09f, 17.46f, 6.53f, 21.9f, 11.99f, 21.9f)
                curveTo(17.45f, 21.9f, 21.89f, 17.46f, 21.89f, 12f)
                curveTo(21.89f, 6.54f, 17.45f, 2.1f, 11.99f, 2.1f)
                close()
                // The inner circle has radius 8.1 and is traced the other way (bottom, left, top,
                // right). Under NonZero filling its winding cancels the outer one, so the middle
                // stays empty and a ring 1.8 units thick remains.
                moveTo(11.99f, 20.1f)
                curveTo(7.52f, 20.1f, 3.89f, 16.47f, 3.89f, 12f)
                curveTo(3.89f, 7.53f, 7.52f, 3.9f, 11.99f, 3.9f)
                curveTo(16.46f, 3.9f, 20.09f, 7.53f, 20.09f, 12f)
                curveTo(20.09f, 16.47f, 16.46f, 20.1f, 11.99f, 20.1f)
                close()
            }

            // Vertical bar
            path(
                fill = primary,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The bar is 1.8 wide (11.09 to 12.89) and runs from y 10.7 to 18.1. Each end is
                // rounded by curves of radius 0.9, half its width.
                moveTo(11.99f, 10.7f)
                curveTo(11.49f, 10.7f, 11.09f, 11.1f, 11.09f, 11.6f)
                verticalLineTo(17.2f)
                curveTo(11.09f, 17.7f, 11.49f, 18.1f, 11.99f, 18.1f)
                curveTo(12.49f, 18.1f, 12.89f, 17.7f, 12.89f, 17.2f)
                verticalLineTo(11.6f)
                curveTo(12.89f, 11.1f, 12.49f, 10.7f, 11.99f, 10.7f)
                close()
            }

            // Dot
            path(
                fill = primary,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The dot is a circle of radius 1.6 centred at (11.99, 7.6). Its bottom at 9.2
                // leaves a 1.5 gap above the bar's top at 10.7.
                moveTo(11.99f, 6.0f)
                curveTo(11.11f, 6.0f, 10.39f, 6.72f, 10.39f, 7.6f)
                curveTo(10.39f, 8.48f, 11.11f, 9.2f, 11.99f, 9.2f)
                curveTo(12.87f, 9.2f, 13.59f, 8.48f, 13.59f, 7.6f)
                curveTo(13.59f, 6.72f, 12.87f, 6.0f, 11.99f, 6.0f)
                close()
            }
        }.build().also { icon = it }
}
