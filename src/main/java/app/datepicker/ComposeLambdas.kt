/*
 * Keeps four composable lambdas as properties of one object, so each lambda instance is made once:
 * a 16 dp icon from InstantIcons tinted with iconTint, two texts read from string resources, and a
 * 16 dp accent-tinted warning icon. The warning vector is built lazily inside its lambda and
 * stored in WarningIconCache. The first composition that runs it pays the path-building cost, and
 * later ones reuse the stored ImageVector.
 */
package app.datepicker

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors

object ComposeLambdas {
    val tintedIconLambda = @androidx.compose.runtime.Composable {
        Icon(InstantIcons.getInstantIcon(), null, Modifier.size(16.dp), LocalOtgColors.current.iconTint)
    }

    /**
     * stringResource resolves this ID against the current configuration each time the lambda
     * composes, as it does for bodyTextLambda below.
     */
    val textLambda = @androidx.compose.runtime.Composable {
        Text(stringResource(2131886529))
    }

    /**
     * The 24 dp default size and 24 by 24 viewport give one path unit per dp before Icon scales
     * the result to 16 dp; autoMirror false keeps the shape unflipped in right-to-left layouts.
     */
    val warningIconLambda = @androidx.compose.runtime.Composable {
        // The vector is built on first use and cached for later compositions
        val warning = WarningIconCache.icon ?: ImageVector.Builder(
            name = "OtgIcons.Warning",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            // Both paths fill solid black and set stroke to null, so the stroke settings draw
            // nothing; Icon repaints the black with its tint color.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                // First subpath: a rounded bar 1.862 units wide, x 11.069 to 12.931, running from
                // y 8.785 down to 8.785 + 0.935 + 3.74 + 0.935 = 14.395, traced right, down, left
                // and up.
                moveTo(12f, 8.785f)
                curveToRelative(0.514f, 0f, 0.931f, 0.419f, 0.931f, 0.935f)
                verticalLineToRelative(3.74f)
                curveToRelative(0f, 0.516f, -0.417f, 0.935f, -0.931f, 0.935f)
                reflectiveCurveToRelative(-0.931f, -0.419f, -0.931f, -0.935f)
                lineTo(11.069f, 9.72f)
                curveToRelative(0f, -0.516f, 0.417f, -0.935f, 0.931f, -0.935f)
                close()
                // Second subpath: the outer outline of a triangle with its apex near (12, 3.1),
                // base near y 20.8 and left corner at x 2, traced apex, right side, base, left
                // side, with arcs rounding each corner.
                moveTo(10.837f, 3.114f)
                arcToRelative(2.31f, 2.31f, 0f, false, true, 2.326f, 0f)
                arcToRelative(2.32f, 2.32f, 0f, false, true, 0.848f, 0.856f)
                lineToRelative(0.001f, 0.002f)
                lineToRelative(7.677f, 13.321f)
                arcToRelative(2.35f, 2.35f, 0f, false, true, 0.312f, 1.167f)
                arcToRelative(2.33f, 2.33f, 0f, false, true, -0.31f, 1.167f)
                curveToRelative(-0.204f, 0.355f, -0.496f, 0.65f, -0.848f, 0.856f)
                arcToRelative(2.32f, 2.32f, 0f, false, true, -1.16f, 0.316f)
                horizontalLineToRelative(-0.003f)
                lineTo(4.322f, 20.799f)
                horizontalLineToRelative(-0.003f)
                arcToRelative(2.32f, 2.32f, 0f, false, true, -1.16f, -0.316f)
                arcToRelative(2.33f, 2.33f, 0f, false, true, -0.848f, -0.856f)
                arcTo(2.35f, 2.35f, 0f, false, true, 2f, 18.46f)
                arcToRelative(2.34f, 2.34f, 0f, false, true, 0.312f, -1.167f)
                lineTo(9.988f, 3.972f)
                lineToRelative(0.001f, -0.002f)
                arcToRelative(2.33f, 2.33f, 0f, false, true, 0.848f, -0.856f)
                close()
                // Third subpath: an inner triangle traced the other way round (left side, base,
                // right side). Under the NonZero rule its winding cancels the outer one, leaving a
                // hollow border, while the bar, wound like the outer outline, stays filled.
                moveTo(10.796f, 4.436f)
                lineToRelative(0.806f, 0.468f)
                lineToRelative(-7.678f, 13.324f)
                arcToRelative(0.47f, 0.47f, 0f, false, false, 0f, 0.467f)
                curveToRelative(0.041f, 0.071f, 0.099f, 0.13f, 0.17f, 0.171f)
                arcToRelative(0.46f, 0.46f, 0f, false, false, 0.231f, 0.063f)
                horizontalLineToRelative(15.352f)
                arcToRelative(0.46f, 0.46f, 0f, false, false, 0.231f, -0.063f)
                curveToRelative(0.07f, -0.041f, 0.129f, -0.1f, 0.17f, -0.171f)
                arcToRelative(0.47f, 0.47f, 0f, false, false, 0f, -0.466f)
                lineToRelative(-7.68f, -13.328f)
                arcToRelative(0.46f, 0.46f, 0f, false, false, -0.167f, -0.169f)
                curveToRelative(-0.07f, -0.041f, -0.149f, -0.062f, -0.229f, -0.062f)
                reflectiveCurveToRelative(-0.159f, 0.021f, -0.229f, 0.062f)
                arcToRelative(0.46f, 0.46f, 0f, false, false, -0.167f, 0.169f)
                lineToRelative(-0.808f, -0.464f)
                close()
            }
            // As a separate path it is filled on its own, so its winding never combines with the
            // three subpaths above.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Two 1.12-radius half-circle arcs, from y 17.574 up 2.244 to 15.33 and back,
                // close a full dot centred at (12.001, 16.452).
                moveTo(12.001f, 17.574f)
                arcToRelative(1.12f, 1.12f, 0f, true, false, 0f, -2.244f)
                arcToRelative(1.12f, 1.12f, 0f, true, false, 0f, 2.244f)
                close()
            }
        }.build().also { WarningIconCache.icon = it }
        // Only the accent tint shows, since Icon repaints the black paths; a null
        // contentDescription marks the icon as decorative for accessibility services.
        Icon(warning, null, Modifier.size(16.dp), LocalOtgColors.current.accent)
    }

    val bodyTextLambda = @androidx.compose.runtime.Composable {
        Text(stringResource(2131886536))
    }
}
