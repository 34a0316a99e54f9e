/*
 * Draws the favorite-button icon, with its shape and tint chosen by the theme flag. In dark theme
 * it shows favoriteIcon tinted with the accent color; otherwise it shows an outline vector tinted
 * with the primary text color. The outline vector is built on the first light-theme call and
 * stored in favoriteOutlineIcon, so later calls skip the builder. Both branches end in a single
 * Icon call.
 */
package app.dictionary.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.favoriteIcon
import app.theme.LocalAppColors
import app.icons.favoriteOutlineIcon

@Composable
fun DebugIconContent(darkTheme: Boolean) {
    // The tint is read from LocalAppColors during composition, so a change in the provided colors
    // recomposes with the new tint.
    val iconTint = if (darkTheme) {
        LocalAppColors.current.accent
    } else {
        LocalAppColors.current.textPrimary
    }
    val icon: ImageVector =
        if (darkTheme) {
            // In light theme an already-set favoriteOutlineIcon is used. When it is null, the
            // builder creates a 20 by 17 dp vector whose viewport matches its dp size, so one path
            // unit equals one dp. also() stores the result before it is returned.
            favoriteIcon
        } else {
            // Built once, then reused from the cache
            favoriteOutlineIcon ?: ImageVector.Builder(
                name = "Vector",
                defaultWidth = 20.dp,
                defaultHeight = 17.dp,
                viewportWidth = 20f,
                viewportHeight = 17f,
            ).apply {
                // Stroke is null, so the stroke width, cap, join and miter settings have no effect
                // and only the fill is drawn. This fixed fill color is covered on screen by the
                // tint that Icon applies as a color filter.
                path(
                    fill = SolidColor(Color(0xFF48484E)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The path has three closed contours, all within the 20 by 17 viewport. Under
                    // the NonZero fill rule, whether an inner contour leaves a hole depends on its
                    // winding direction relative to the outer one.
                    moveTo(10.0f, 16.5998f)
                    curveTo(9.78f, 16.5998f, 9.57f, 16.5498f, 9.37f, 16.4598f)
                    curveTo(9.18f, 16.3798f, 9.01f, 16.2498f, 8.87f, 16.0798f)
                    lineTo(2.65f, 9.6598f)
                    curveTo(2.13f, 9.1898f, 1.68f, 8.5398f, 1.37f, 7.8298f)
                    curveTo(1.07f, 7.1198f, 0.91f, 6.3398f, 0.91f, 5.5598f)
                    curveTo(0.91f, 4.5998f, 1.14f, 3.6598f, 1.59f, 2.8198f)
                    curveTo(2.05f, 1.9798f, 2.71f, 1.2798f, 3.5f, 0.8098f)
                    curveTo(4.59f, 0.2098f, 5.81f, 0.0498f, 6.96f, 0.3498f)
                    curveTo(8.11f, 0.6398f, 9.12f, 1.3598f, 9.82f, 2.3798f)
                    lineTo(10.01f, 2.6198f)
                    lineTo(10.24f, 2.3298f)
                    curveTo(10.89f, 1.3698f, 11.91f, 0.6498f, 13.05f, 0.3498f)
                    curveTo(14.21f, 0.0498f, 15.43f, 0.2098f, 16.49f, 0.7898f)
                    curveTo(17.31f, 1.2798f, 17.97f, 1.9798f, 18.43f, 2.8198f)
                    curveTo(18.88f, 3.6498f, 19.11f, 4.5998f, 19.11f, 5.5598f)
                    curveTo(19.11f, 6.3298f, 18.95f, 7.1198f, 18.65f, 7.8198f)
                    curveTo(18.34f, 8.5298f, 17.89f, 9.1798f, 17.33f, 9.6898f)
                    lineTo(11.11f, 16.1098f)
                    curveTo(11.0f, 16.2398f, 10.83f, 16.3698f, 10.63f, 16.4598f)
                    curveTo(10.44f, 16.5498f, 10.22f, 16.5998f, 10.0f, 16.5998f)
                    close()
                    // This contour spans only a few hundredths of a unit, so it adds almost no
                    // visible area.
                    moveTo(9.8f, 14.8698f)
                    curveTo(9.8f, 14.8698f, 9.79f, 14.8798f, 9.78f, 14.8898f)
                    lineTo(9.8f, 14.8698f)
                    close()
                    // The third contour lies inside the first one's bounds, from about x 2.7 to
                    // 17.3 and y 2.0 to 14.7.
                    moveTo(5.8f, 1.9998f)
                    curveTo(5.31f, 1.9998f, 4.83f, 2.1198f, 4.39f, 2.3698f)
                    curveTo(3.9f, 2.6598f, 3.47f, 3.1198f, 3.17f, 3.6798f)
                    curveTo(2.86f, 4.2498f, 2.7f, 4.8898f, 2.71f, 5.5598f)
                    curveTo(2.71f, 6.0998f, 2.82f, 6.6398f, 3.03f, 7.1298f)
                    curveTo(3.24f, 7.6098f, 3.54f, 8.0398f, 3.91f, 8.3798f)
                    lineTo(10.01f, 14.6798f)
                    lineTo(16.08f, 8.4198f)
                    curveTo(16.49f, 8.0398f, 16.79f, 7.6098f, 17.0f, 7.1298f)
                    curveTo(17.21f, 6.6498f, 17.32f, 6.1098f, 17.32f, 5.5698f)
                    curveTo(17.32f, 4.8998f, 17.16f, 4.2598f, 16.86f, 3.6898f)
                    curveTo(16.56f, 3.1298f, 16.13f, 2.6798f, 15.61f, 2.3698f)
                    curveTo(14.98f, 2.0198f, 14.23f, 1.9298f, 13.52f, 2.1098f)
                    curveTo(12.8f, 2.2998f, 12.15f, 2.7598f, 11.7f, 3.4198f)
                    lineTo(10.73f, 4.6298f)
                    curveTo(10.56f, 4.8398f, 10.3f, 4.9698f, 10.03f, 4.9698f)
                    curveTo(9.76f, 4.9698f, 9.5f, 4.8498f, 9.33f, 4.6298f)
                    lineTo(8.4f, 3.4698f)
                    curveTo(7.91f, 2.7598f, 7.27f, 2.2998f, 6.54f, 2.1098f)
                    curveTo(6.31f, 2.0498f, 6.07f, 2.0198f, 5.83f, 2.0198f)
                    lineTo(5.8f, 1.9998f)
                    close()
                }
            }.build().also { favoriteOutlineIcon = it }
        }
    // Icon tints the chosen vector with iconTint, so both branches take their color from the theme
    // rather than from the vector's own fill.
    Icon(
        imageVector = icon,
        contentDescription = null,
        tint = iconTint,
    )
}
