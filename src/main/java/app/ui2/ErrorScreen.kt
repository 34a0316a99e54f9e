/*
 * Draws a centered loading-error message in the theme's primary color. When both a hint and an
 * action are given, it adds a retry button below the message, holding a refresh vector icon and
 * the hint text. Colors and typography come from the app's composition locals. The icon is built
 * from two filled paths the first time the button is composed and is kept in a file-level
 * variable, so later compositions and other call sites reuse the same ImageVector.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.ButtonDefaults
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.theme.ButtonWithShape
import androidx.compose.material.ButtonDefaults as MaterialButtonDefaults

// Refresh icon, built on first use and reused afterwards
private var refreshIcon: ImageVector? = null

// loading error screen //
@Composable
fun ErrorWithRetry(
    text  : String,
    hint  : String?, onAction: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // These values are read from composition locals, so a theme change above this screen
    // recomposes it with the new values.
    val colors     =  LocalOtgColors.current
    val typography =  LocalTypography.current

    // Arrangement.Center only shows an effect if the caller's modifier gives the column extra
    // height. fillMaxWidth lets CenterHorizontally center the children across the full width.
    Column(
        modifier.fillMaxWidth(),
        Arrangement.Center, Alignment.CenterHorizontally
    ) {
        // A fixed 24dp gap sits above the message. Below the text, only the 16dp spacer follows
        // unless the button branch adds its own 64dp gap.
        Spacer(Modifier.height(24.dp))

        Text(text, color = colors.primary, style = typography.bodySm)
        Spacer(Modifier.height(16.dp))
        // A local read-only copy of the nullable callback; the null check below narrows it so it
        // can be passed as a non-null action.
        val onAction = onAction

        // Both must be non-null. A hint without an action, or an action without a hint, shows only
        // the message.
        if (hint != null && onAction != null) {
            // Uses the Material defaults helper, aliased to keep it apart from
            // app.theme.ButtonDefaults. It reverses the message's colors: primary background with
            // onPrimary content.
            ButtonWithShape(onAction, colors = MaterialButtonDefaults.buttonColors(
                backgroundColor = colors.primary, contentColor = colors.onPrimary
            )) {
                // When refreshIcon is already set, the elvis returns it and the builder chain is
                // skipped; otherwise the vector is built, stored by also, then drawn. Icon applies
                // its default tint from LocalContentColor, so the black path fill does not decide
                // the visible color.
                Icon(
                    refreshIcon ?: ImageVector.Builder(
                        name = "Refresh",
                        defaultWidth = 24.dp, defaultHeight = 24.dp,
                        viewportWidth = 24f, viewportHeight = 24f
                    ).apply {
                            // A 24 by 24 viewport over a 24dp default size maps one unit to one
                            // dp, and the size modifier below scales the icon to xlIconSize. No
                            // stroke brush is set, so each path is only filled and the stroke
                            // settings have no visible effect.
                            path(fill = SolidColor(Color.Black), strokeLineWidth = 1f,
                                 strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f)
                            {
                                moveTo(21.36f,17.78f)
                                lineTo(20.34f,13.67f)
                                curveTo(20.28f,13.41f,20.11f,13.19f,19.88f,13.05f)
                                curveTo(19.65f,12.91f,19.38f,12.87f,19.12f,12.94f)
                                lineTo(15.02f,13.97f)
                                curveTo(14.48f,14.1f,14.16f,14.65f,14.29f,15.18f)
                                curveTo(14.42f,15.72f,14.97f,16.04f,15.5f,15.91f)
                                lineTo(17.58f,15.39f)
                                curveTo(17.15f,16.13f,16.59f,16.79f,15.90f,17.31f)
                                curveTo(14.78f,18.14f,13.39f,18.6f,11.98f,18.60f)
                                curveTo(10.65f,18.60f,9.37f,18.20f,8.29f,17.47f)
                                curveTo(7.22f,16.74f,6.40f,15.71f,5.95f,14.52f)
                                curveTo(5.74f,14.0f,5.18f,13.74f,4.65f,13.94f)
                                curveTo(4.13f,14.14f,3.88f,14.71f,4.07f,15.23f)
                                curveTo(4.68f,16.81f,5.74f,18.16f,7.17f,19.13f)
                                curveTo(8.58f,20.09f,10.24f,20.60f,11.98f,20.61f)
                                curveTo(13.82f,20.61f,15.63f,20.0f,17.09f,18.92f)
                                curveTo(17.87f,18.34f,18.52f,17.63f,19.05f,16.83f)
                                lineTo(19.41f,18.27f)
                                curveTo(19.52f,18.72f,19.93f,19.03f,20.38f,19.03f)
                                curveTo(20.46f,19.03f,20.54f,19.03f,20.62f,19.0f)
                                curveTo(21.16f,18.87f,21.48f,18.32f,21.35f,17.79f)
                                lineTo(21.36f,17.78f)
                                close()
                            }
                            path(fill = SolidColor(Color.Black), strokeLineWidth = 1f,
                                 strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f)
                            {
                                moveTo(4.62f,11.09f)
                                curveTo(4.7f,11.09f,4.78f,11.09f,4.86f,11.06f)
                                lineTo(8.96f,10.03f)
                                curveTo(9.5f,9.9f,9.82f,9.35f,9.69f,8.82f)
                                curveTo(9.56f,8.28f,9.01f,7.96f,8.48f,8.09f)
                                lineTo(6.4f,8.61f)
                                curveTo(6.83f,7.87f,7.39f,7.21f,8.08f,6.69f)
                                curveTo(9.20f,5.86f,10.59f,5.40f,12.0f,5.40f)
                                curveTo(13.33f,5.40f,14.61f,5.80f,15.69f,6.53f)
                                curveTo(16.77f,7.26f,17.58f,8.28f,18.04f,9.48f)
                                curveTo(18.24f,10.0f,18.81f,10.26f,19.33f,10.06f)
                                curveTo(19.85f,9.86f,20.11f,9.29f,19.91f,8.77f)
                                curveTo(19.31f,7.19f,18.24f,5.84f,16.82f,4.87f)
                                curveTo(15.40f,3.91f,13.74f,3.40f,12.0f,3.39f)
                                curveTo(10.17f,3.39f,8.35f,4.0f,6.89f,5.08f)
                                curveTo(6.11f,5.66f,5.46f,6.37f,4.93f,7.17f)
                                lineTo(4.57f,5.73f)
                                curveTo(4.44f,5.19f,3.89f,4.87f,3.36f,5.0f)
                                curveTo(2.82f,5.13f,2.5f,5.68f,2.63f,6.21f)
                                lineTo(3.65f,10.32f)
                                curveTo(3.71f,10.58f,3.88f,10.8f,4.11f,10.94f)
                                curveTo(4.27f,11.03f,4.44f,11.08f,4.62f,11.08f)
                                verticalLineTo(11.09f)
                                close()
                            }
                    }.build().also { refreshIcon = it },
                    "try again", Modifier.size(ButtonDefaults.xlIconSize)
                )
                // The gap between icon and hint is sized by the app's own ButtonDefaults, not the
                // aliased Material one.
                Spacer(Modifier.width(ButtonDefaults.iconSpacing))
                Text(hint)
            }
            // This 64dp space belongs to the button branch and disappears together with the
            // button.
            Spacer(Modifier.height(64.dp))
        }
    }
}
