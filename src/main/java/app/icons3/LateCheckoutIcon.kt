/*
 * Draws a small clock-like icon in gray as an ImageVector, built lazily and cached in a public
 * mutable property. The getter returns the cached vector if one is set. Otherwise it builds two
 * filled paths, stores the result and returns it. Any code may clear or replace the cache, and the
 * getter then returns whatever is stored.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Cache for the icon below; setting it back to null makes the next read rebuild the vector.
 */
@Suppress("ObjectPropertyName")
var _LateCheckout: ImageVector? = null

val LateCheckoutIcon: ImageVector
    get() {
        // Built once on first read, then every later read returns the same ImageVector.
        if (_LateCheckout != null) {
            return _LateCheckout!!
        }
        // The viewport matches the 7 dp default size, so one path unit is drawn as one dp.
        _LateCheckout = ImageVector.Builder(
            name = "Lanrolio",
            defaultWidth = 7.dp,
            defaultHeight = 7.dp,
            viewportWidth = 7f,
            viewportHeight = 7f
        ).apply {
            // Ring of radius 3.3 centred at (3.3, 3.3), open near the top, with rounded ends.
            path(
                fill = SolidColor(Color(0xFF475467)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer edge runs from the left point through the bottom and right to the top.
                // A rounded cap then steps to the inner edge, of radius about 2.7, which returns
                // the same way. The upper-left quarter stays open.
                moveTo(0.0f, 3.38f)
                lineTo(0.0f, 3.3866f)
                curveTo(0.0467f, 5.19f, 1.4967f, 6.6f, 3.3f, 6.6f)
                curveTo(5.1033f, 6.6f, 6.6f, 5.12f, 6.6f, 3.3f)
                curveTo(6.6f, 1.48f, 5.12f, -0.0f, 3.3f, -0.0f)
                curveTo(3.24f, -0.0f, 3.18f, -0.0f, 3.12f, 0.0066f)
                curveTo(2.9533f, 0.0166f, 2.83f, 0.1633f, 2.8367f, 0.3233f)
                curveTo(2.8467f, 0.49f, 2.9867f, 0.6166f, 3.1533f, 0.6066f)
                curveTo(3.2033f, 0.6066f, 3.2533f, 0.6033f, 3.3033f, 0.6033f)
                curveTo(4.7933f, 0.6033f, 6.0033f, 1.8133f, 6.0033f, 3.3033f)
                curveTo(6.0033f, 4.7933f, 4.79f, 6.0f, 3.3f, 6.0f)
                curveTo(1.81f, 6.0f, 0.64f, 4.8466f, 0.6f, 3.37f)
                // This rounded end cap joins the inner edge back to the outer one at x = 0.
                curveTo(0.5967f, 3.2033f, 0.4567f, 3.0733f, 0.2933f, 3.0766f)
                curveTo(0.13f, 3.08f, 0.0f, 3.2133f, 0.0f, 3.3766f)
                lineTo(0.0f, 3.38f)
                close()
            }
            // Clock hand: vertical stroke from the centre up, plus a short diagonal toward the
            // lower left.
            path(
                fill = SolidColor(Color(0xFF475467)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The path starts at the lower end of the diagonal, about (2.18, 4.25), and goes
                // up to the centre, near (3.6, 3.39). It climbs the right side of the vertical
                // stroke to its rounded top at y ≈ 1.29, comes down the left side to (3, 3.2),
                // then returns along the diagonal.
                moveTo(2.18f, 4.2467f)
                curveTo(2.2233f, 4.2467f, 2.27f, 4.2367f, 2.3133f, 4.2133f)
                lineTo(3.4333f, 3.6534f)
                curveTo(3.5333f, 3.6033f, 3.6f, 3.5f, 3.6f, 3.3867f)
                verticalLineTo(1.5867f)
                curveTo(3.6f, 1.42f, 3.4667f, 1.2867f, 3.3f, 1.2867f)
                curveTo(3.1333f, 1.2867f, 3.0f, 1.42f, 3.0f, 1.5867f)
                verticalLineTo(3.2f)
                lineTo(2.0433f, 3.6767f)
                curveTo(1.8967f, 3.75f, 1.8367f, 3.93f, 1.91f, 4.08f)
                curveTo(1.9633f, 4.1867f, 2.07f, 4.2467f, 2.18f, 4.2467f)
                close()
            }
        }.build()
        // The value is read after the store, so the first call returns the same instance that
        // later calls get.
        return _LateCheckout!!
    }
