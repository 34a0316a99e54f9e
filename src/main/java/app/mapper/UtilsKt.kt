/*
 * Holds small helpers. A fixed unit scale and a composable builder derive theme colors from the
 * current color scheme. A clamped point-to-segment projection uses a squared-distance helper. A
 * check tests whether all corner radii of a PackedRadii are equal.
 */
package app.mapper

import androidx.compose.runtime.Composable
import app.theme.ChatNotificationHelper
import app.theme.ColorDefaults
import app.theme.ColorFactory
import app.theme.CornerMath
import app.theme.PackedRadii
import app.theme.AppTheme
import app.theme.Scale
import app.theme.ThemeColors

/**
 * Both scale factors are 1f.
 */
internal fun unitScale(): Scale = Scale(1f, 1f)

/**
 * Must run inside composition, because it reads AppTheme.LocalColorScheme.current, and the default
 * color also comes from there.
 */
@Composable
internal fun colorScheme(color: Long = AppTheme.LocalColorScheme.current.primary):
    ThemeColors {
    // The local named onBackground holds the scheme's surface color, and the local named surface
    // holds onSurface. Both names are used below with these values.
    val onBackground = AppTheme.LocalColorScheme.current.surface
    val surface = AppTheme.LocalColorScheme.current.onSurface
    // Each state color starts from color or from one of those two scheme values. It goes through
    // ColorDefaults.withAlpha, and most also go through ColorFactory.blend over the onBackground
    // value.
    return ThemeColors(
        bg = color,
        bgHover = ColorDefaults.withAlpha(0.54f, color),
        bgSelected = onBackground,
        bgDisabled = ColorDefaults.withAlpha(0.38f, surface),
        border = ColorFactory.blend(ColorDefaults.withAlpha(ChatNotificationHelper.badgeColor(6), color), onBackground),
        textSecondary = ColorDefaults.withAlpha(
            0.54f,
            ColorFactory.blend(
                ColorDefaults.withAlpha(
                    ChatNotificationHelper.badgeColor(
                        6
                    ), color
                ), onBackground
            )
        ),
        textDisabled = ColorFactory.blend(
            ColorDefaults.withAlpha(
                ChatNotificationHelper.badgeColor(
                    6
                ), onBackground
            ), onBackground
        ),
        icon = ColorDefaults.withAlpha(
            0.38f,
            ColorFactory.blend(ColorDefaults.withAlpha(ChatNotificationHelper.badgeColor(6), surface), onBackground)
        )
    )
}

/**
 * Returns how far along segment A–B the projection of point P falls, clamped so that the result
 * stays on the segment. Example: A=(0,0), B=(10,0), P=(4,3) gives 40/100 = 0.4.
 */
fun projectionRatio(px: Double, py: Double, ax: Double, ay: Double, bx: Double, by: Double): Double {
    // A segment whose ends coincide gives 0 instead of dividing by a zero squared length.
    val t = if (ax == bx && ay == by) 0.0
    else ((px - ax) * (bx - ax) + (py - ay) * (by - ay)) / squaredDistance(ax, ay, bx, by)
    // Projections beyond either end are pinned to the nearest end, so P=(15,0) on the segment
    // above gives 1.5, clamped to 1.0.
    return t.coerceIn(0.0, 1.0)
}
/**
 * Returns the squared Euclidean distance and skips the square root. For (0,0) and (3,4) it gives
 * 25.
 */
fun squaredDistance(x1: Double, y1: Double, x2: Double, y2: Double): Double {
    val dx = x1 - x2
    val dy = y1 - y2
    return dx * dx + dy * dy
}
/**
 * Compares the two components that CornerMath extracts from each of the four corner radii against
 * the top-left first component.
 */
internal fun PackedRadii.isUniform(): Boolean {
    val topLeftX = CornerMath.first(topLeftRadius)
    val topLeftY = CornerMath.second(topLeftRadius)
    // True only if all eight components are equal. The && chain stops at the first mismatch.
    return topLeftX == topLeftY &&
            topLeftX == CornerMath.first(topRightRadius) && topLeftX == CornerMath.second(topRightRadius) &&
            topLeftX == CornerMath.first(bottomRightRadius) && topLeftX == CornerMath.second(bottomRightRadius) &&
            topLeftX == CornerMath.first(bottomLeftRadius) && topLeftX == CornerMath.second(bottomLeftRadius)
}
