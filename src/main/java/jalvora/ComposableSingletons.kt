/*
 * Stores composable lambdas as object fields, so each is created once and can be passed as content
 * to list items or other composables. lambda3 reuses lambda2 as the content of its container.
 */
package jalvora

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
import app.R
import app.booking.ui.ContainerSurface
import app.booking.ui.TitledTextRow
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import app.theme.LocalAppColors
import app.theme.LocalTypography

object ComposableSingletons {

    /**
     * Runs as a lazy list item that shows a non-required section title followed by 12 dp of space.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            title = stringResource(R.string.add_service),
            showRequired = false
        )
        Spacer(Modifier.height(12.dp))
    }

    /**
     * Justified secondary-color body text, meant to be placed inside a container.
     */
    val lambda2: @Composable () -> Unit = {
        val text = stringResource(R.string.listing_pleaseSelountAmenities)
        Text(
            text = text,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Justify,
            style = LocalTypography.current.bodyNr
        )
    }

    /**
     * Reads lambda2 when it runs and places that justified text inside a container surface.
     */
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        ContainerSurface(
            content = lambda2
        )
    }

    /**
     * A null content description marks this and the next image as decorative for accessibility
     * services.
     */
    val lambda4: @Composable () -> Unit = {
        Image(
            imageVector = ErrorIcon,
            contentDescription = null
        )
    }

    val lambda5: @Composable () -> Unit = {
        Image(
            imageVector = SnackBarSuccessIcon,
            contentDescription = null
        )
    }
}
