/*
 * Holds the composable contents for the counter's buttons: increase and decrease icons for
 * outlined buttons, and plus and minus icons for icon buttons. On every composition, each cached
 * lambda reads its holder's icon property, builds the ImageVector from path data only when that is
 * null, and writes it back. It then draws the icon with Icon. The outlined pair adds 8.dp by 4.dp
 * padding and the theme's iconTint; the other pair keeps Icon's defaults.
 */
package cylerel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import app.theme.LocalOtgColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import icons2.IconCacheOne
import icons2.IncreaseIcon
import icons2.SpareIconCacheOne
import icons2.SpareIconCacheTwo

/**
 * As vals in an object, each lambda is created once, so call sites pass the same instance on every
 * recomposition.
 */
internal object CounterButtonLambdas {
    /**
     * Uses IncreaseIcon directly instead of a cache, with the same padding and tint as
     * decreaseIconContent so both outlined buttons match.
     */
    val smallOutlinedButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = IncreaseIcon,
            contentDescription = null,
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 4.dp,
            ),
            tint = LocalOtgColors.current
                .iconTint
        )
    }

    /**
     * Has the RowScope receiver, the same as smallOutlinedButtonContent, as both are passed to
     * OtgSmallOutlinedButton.
     */
    val decreaseIconContent: @Composable RowScope.() -> Unit = {
        // The icon is built on first use and cached afterwards.
        var icon = IconCacheOne.icon
        if (icon == null) {
            // A 24 by 24 viewport at 24.dp, so one path unit maps to one dp at the vector's
            // default size.
            val builder = ImageVector.Builder("Decrease", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            val defaultFillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            val nodes = ArrayList<PathNode>(32)
            // Traces a bar 2 units tall centered on y 12: straight edges run from x 3.4 to 20.6,
            // and each end is rounded by two cubic curves reaching x 2.4 and 21.6, so the bar
            // spans 19.2 units.
            nodes.add(PathNode.MoveTo(20.6f, 13.0f))
            nodes.add(PathNode.HorizontalTo(3.4f))
            nodes.add(PathNode.CurveTo(2.85f, 13.0f, 2.4f, 12.55f, 2.4f, 12.0f))
            nodes.add(PathNode.CurveTo(2.4f, 11.45f, 2.85f, 11.0f, 3.4f, 11.0f))
            nodes.add(PathNode.HorizontalTo(20.6f))
            nodes.add(PathNode.CurveTo(21.15f, 11.0f, 21.6f, 11.45f, 21.6f, 12.0f))
            nodes.add(PathNode.CurveTo(21.6f, 12.55f, 21.15f, 13.0f, 20.6f, 13.0f))
            nodes.add(PathNode.Close)
            // Filled black with stroke null, so the stroke width, cap, join and miter given here
            // are not drawn; the black is recolored by the tint passed to Icon below.
            builder.addPath(nodes, pathFillType = PathFillType.NonZero, fill = fill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
            icon = builder.build()
            IconCacheOne.icon = icon
        }
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 4.dp,
            ),
            tint = LocalOtgColors.current
                .iconTint
        )
    }

    /**
     * No receiver here: this and minusIconContent are passed to IconButton, and they set neither padding
     * nor tint, unlike the outlined contents.
     */
    val plusIconContent: @Composable () -> Unit = {
        // The icon is built on first use and cached afterwards.
        var icon = SpareIconCacheTwo.icon
        if (icon == null) {
            // Same 24-unit viewport as the decrease icon, but made of two filled paths: a rounded
            // frame, then the plus sign.
            val builder = ImageVector.Builder("OtgIcons.Plus", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            val defaultFillType = DefaultFillType
            val black = Color.Black
            val frameFill = SolidColor(black)
            // First subpath: an inner rounded square from 4 to 20 with corner radius 3, traced
            // clockwise on screen (sweep flag true) from (17, 4) back to (17, 4).
            val frame = PathBuilder().moveTo(17.0f, 4.0f)
            frame.arcToRelative(3.0f, 3.0f, 0.0f, false, true, 3.0f, 3.0f)
            frame.verticalLineTo(17.0f)
            frame.arcToRelative(3.0f, 3.0f, 0.0f, false, true, -3.0f, 3.0f)
            frame.horizontalLineTo(7.0f)
            frame.arcToRelative(3.0f, 3.0f, 0.0f, false, true, -3.0f, -3.0f)
            frame.verticalLineTo(7.0f)
            frame.arcTo(3.0f, 3.0f, 0.0f, false, true, 7.0f, 4.0f)
            frame.horizontalLineTo(17.0f)
            // Steps up to (17, 2) without closing, then traces an outer square from 2 to 22 with
            // radius 5 the opposite way (sweep false). Under NonZero fill the opposite windings
            // cancel inside the inner square, leaving a ring 2 units wide.
            frame.moveToRelative(0.0f, -2.0f)
            frame.horizontalLineTo(7.0f)
            frame.arcTo(5.0f, 5.0f, 0.0f, false, false, 2.0f, 7.0f)
            frame.verticalLineTo(17.0f)
            frame.arcToRelative(5.0f, 5.0f, 0.0f, false, false, 5.0f, 5.0f)
            frame.horizontalLineTo(17.0f)
            frame.arcToRelative(5.0f, 5.0f, 0.0f, false, false, 5.0f, -5.0f)
            frame.verticalLineTo(7.0f)
            frame.arcToRelative(5.0f, 5.0f, 0.0f, false, false, -5.0f, -5.0f)
            frame.close()
            builder.addPath(frame.nodes, pathFillType = PathFillType.NonZero, fill = frameFill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
            val signFill = SolidColor(black)
            val sign = PathBuilder()
            // A cross centered at (12, 12): each arm is 2 units wide (11 to 13) and ends in a
            // radius 1 semicircle, so both bars reach from 6 to 18, inside the ring's 4-to-20
            // hole.
            sign.moveTo(12.0f, 6.0f)
            sign.arcToRelative(1.0f, 1.0f, 0.0f, false, false, -1.0f, 1.0f)
            sign.verticalLineToRelative(4.0f)
            sign.horizontalLineTo(7.0f)
            sign.arcToRelative(1.0f, 1.0f, 0.0f, false, false, 0.0f, 2.0f)
            sign.horizontalLineToRelative(4.0f)
            sign.verticalLineToRelative(4.0f)
            sign.arcToRelative(1.0f, 1.0f, 0.0f, false, false, 2.0f, 0.0f)
            sign.verticalLineTo(13.0f)
            sign.horizontalLineToRelative(4.0f)
            sign.arcToRelative(1.0f, 1.0f, 0.0f, false, false, 0.0f, -2.0f)
            sign.horizontalLineTo(13.0f)
            sign.verticalLineTo(7.0f)
            sign.arcToRelative(1.0f, 1.0f, 0.0f, false, false, -1.0f, -1.0f)
            sign.close()
            // Added as its own path, so its winding is evaluated apart from the frame and the
            // cross fills solid.
            builder.addPath(sign.nodes, pathFillType = PathFillType.NonZero, fill = signFill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
            icon = builder.build()
            SpareIconCacheTwo.icon = icon
        }
        Icon(
            imageVector = icon,
            contentDescription = null,
        )
    }

    /**
     * Builds the same ring as plusIconContent, node for node, with a horizontal bar in place of
     * the cross, and caches in SpareIconCacheOne rather than SpareIconCacheTwo.
     */
    val minusIconContent: @Composable () -> Unit = {
        // The icon is built on first use and cached afterwards.
        var icon = SpareIconCacheOne.icon
        if (icon == null) {
            val builder = ImageVector.Builder("OtgIcons.Minus", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
            val defaultFillType = DefaultFillType
            val black = Color.Black
            val frameFill = SolidColor(black)
            val frame = PathBuilder().moveTo(17.0f, 4.0f)
            frame.arcToRelative(3.0f, 3.0f, 0.0f, false, true, 3.0f, 3.0f)
            frame.verticalLineTo(17.0f)
            frame.arcToRelative(3.0f, 3.0f, 0.0f, false, true, -3.0f, 3.0f)
            frame.horizontalLineTo(7.0f)
            frame.arcToRelative(3.0f, 3.0f, 0.0f, false, true, -3.0f, -3.0f)
            frame.verticalLineTo(7.0f)
            frame.arcTo(3.0f, 3.0f, 0.0f, false, true, 7.0f, 4.0f)
            frame.horizontalLineTo(17.0f)
            frame.moveToRelative(0.0f, -2.0f)
            frame.horizontalLineTo(7.0f)
            frame.arcTo(5.0f, 5.0f, 0.0f, false, false, 2.0f, 7.0f)
            frame.verticalLineTo(17.0f)
            frame.arcToRelative(5.0f, 5.0f, 0.0f, false, false, 5.0f, 5.0f)
            frame.horizontalLineTo(17.0f)
            frame.arcToRelative(5.0f, 5.0f, 0.0f, false, false, 5.0f, -5.0f)
            frame.verticalLineTo(7.0f)
            frame.arcToRelative(5.0f, 5.0f, 0.0f, false, false, -5.0f, -5.0f)
            frame.close()
            builder.addPath(frame.nodes, pathFillType = PathFillType.NonZero, fill = frameFill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
            val signFill = SolidColor(black)
            val sign = PathBuilder()
            // A bar from y 11 to 13 whose straight edges run from x 7 to 17; the radius 1 corner
            // arcs bend out to x 6 and 18, matching the plus sign's horizontal arm.
            sign.moveTo(7.0f, 11.0f)
            sign.lineTo(17.0f, 11.0f)
            sign.arcTo(1.0f, 1.0f, 0.0f, false, true, 18.0f, 12.0f)
            sign.lineTo(18.0f, 12.0f)
            sign.arcTo(1.0f, 1.0f, 0.0f, false, true, 17.0f, 13.0f)
            sign.lineTo(7.0f, 13.0f)
            sign.arcTo(1.0f, 1.0f, 0.0f, false, true, 6.0f, 12.0f)
            sign.lineTo(6.0f, 12.0f)
            sign.arcTo(1.0f, 1.0f, 0.0f, false, true, 7.0f, 11.0f)
            sign.close()
            builder.addPath(sign.nodes, pathFillType = PathFillType.NonZero, fill = signFill, fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
            icon = builder.build()
            SpareIconCacheOne.icon = icon
        }
        Icon(
            imageVector = icon,
            contentDescription = null,
        )
    }
}
