/*
 * Keeps composable lambdas for a room detail screen as object fields, so each is created once and
 * can be passed as a slot. Two of them take a LazyItemScope receiver for use as lazy list items.
 * bodyLambda nests headerLambda inside a ContainerSurface, and the last two draw icons.
 */
package renmevex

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
import app.booking.ui.TitledTextRow
import app.theme.LocalTypography
import app.theme.LocalOtgColors
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import ir.cyvimex.app.R

object RoomDetailLambdas {
    /**
     * Shows the facilities title without the required marker, then adds 12 dp of space below it.
     */
    val cardLambda: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            title = stringResource(id = R.string.plus_facilities_label),
            showRequired = false
        )
        Spacer(Modifier.height(12.dp))
    }

    /**
     * Color and text style come from the theme's composition locals, so they follow the current
     * theme.
     */
    val headerLambda: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.sample_health_care_text),
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.captionMd,
            textAlign = TextAlign.Justify
        )
    }

    val bodyLambda: @Composable LazyItemScope.() -> Unit = {
        ContainerSurface(content = headerLambda)
    }

    /**
     * A null contentDescription makes accessibility services skip the image.
     */
    val iconLambda: @Composable () -> Unit = {
        Image(imageVector = ErrorIcon, contentDescription = null)
    }

    val sheetLambda: @Composable () -> Unit = {
        Image(imageVector = SnackBarSuccessIcon, contentDescription = null)
    }
}
