/*
 * Holds reusable composable lambdas for list items and icons. They are created once as properties
 * of a singleton, so callers pass the same instances instead of new lambdas on each composition.
 * emptyItemLambda nests titleTextLambda inside a ContainerSurface, and the other lambdas stand
 * alone.
 */
package telvivio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.booking.ui.ContainerSurface
import app.booking.ui.TitledTextRow
import app.theme.LocalAppColors
import app.theme.LocalTypography
import com.google.android.gms.internal.measurement.S1_2
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

object RoomDetailComposables {
    /**
     * Shows a disabled TitledTextRow with a string-resource title, then passes the current
     * composer and a modifier built with 12f to S1_2.a.
     */
    val itemContentLambda: @Composable (LazyItemScope.() -> Unit) =
        {
            TitledTextRow(
                title = stringResource(2131887168),
                enabled = false,
            )
            S1_2.a(currentComposer, g_2.g(Modifier, 12f))
        }

    /**
     * Justified caption text whose color and style are read from the theme composition locals, so
     * it follows the enclosing theme.
     */
    val titleTextLambda: @Composable (() -> Unit) =
        {
            Text(
                text = stringResource(2131887169),
                color = LocalAppColors.current.textColor(),
                textAlign = TextAlign.Justify,
                style = LocalTypography.current.captionMd,
            )
        }
    val emptyItemLambda: @Composable (LazyItemScope.() -> Unit) =
        {
            ContainerSurface(
                content = titleTextLambda,
            )
        }

    /**
     * Draws ErrorIcon; a null contentDescription leaves the image out of accessibility
     * descriptions.
     */
    val progressIndicatorLambda: @Composable (() -> Unit) =
        {
            Image(
                ErrorIcon,
                contentDescription = null,
            )
        }

    /**
     * Draws SnackBarSuccessIcon, likewise with no accessibility description.
     */
    val spacerLambda: @Composable (() -> Unit) =
        {
            Image(
                SnackBarSuccessIcon,
                contentDescription = null,
            )
        }
}
