/*
 * Caches composable lambdas for the bedroom and living room list as object properties, so they are
 * built once and handed unchanged to lazy list items and slots. labelLambda nests titleLambda
 * inside a ContainerSurface with a 4 dp gap after it, and the spacer lambdas give fixed vertical
 * gaps between items.
 */
package app.peldadex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.booking.ui.ContainerSurface
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import app.R
import app.theme.LocalAppColors
import app.theme.LocalTypography

object BedroomLivingLambdaCache {
    /**
     * Color and text style come from the theme composition locals each time this composes, so they
     * follow whichever theme is active.
     */
    val titleLambda: @Composable () -> Unit = {
        val roomTypeMovement = stringResource(R.string.bedroom_and_living_room_current_room_type)
        val textColor = LocalAppColors.current.textPrimary
        val captionMd = LocalTypography.current.captionMd
        Text(
            text = roomTypeMovement,
            color = textColor,
            textAlign = TextAlign.Justify,
            style = captionMd
        )
    }
    val labelLambda: @Composable LazyItemScope.() -> Unit = {
        ContainerSurface(content = titleLambda)
        Spacer(Modifier.height(4.dp))
    }
    val spacer20Lambda : @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }
    val spacer24Lambda : @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }
    val spacer48Lambda : @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(48.dp))
    }
    /**
     * Both icons pass a null content description, so accessibility services treat them as
     * decorative.
     */
    val firstIconLambda : @Composable () -> Unit = {
        Image(ErrorIcon, contentDescription = null)
    }
    val secondIconLambda : @Composable () -> Unit = {
        Image(SnackBarSuccessIcon, contentDescription = null)
    }
}
