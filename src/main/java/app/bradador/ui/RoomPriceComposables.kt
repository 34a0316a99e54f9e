/*
 * Holds the composable lambdas used by the room price screen: a localized title text, a list item
 * that stacks a titled row above that same title inside a surface, and two icon-only images. As
 * vals of an object, each lambda is a single instance, so callers pass the same instance on every
 * recomposition.
 */
package app.bradador.ui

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
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.theme.title
import app.booking.ui.ContainerSurface
import app.booking.ui.TitledTextRow
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import app.di.FormatUtils

object RoomPriceComposables {
    /**
     * RoomPriceScreen hands this to its AppBar, and itemContent reuses it. The resource string
     * goes through FormatUtils.localizeDigits before it is shown.
     */
    val topBarContent: @Composable () -> Unit = {
        Text(
            text = FormatUtils.localizeDigits(stringResource(2131887966)),
            color = LocalOtgColors.current.textPrimary,
            textAlign = TextAlign.Justify,
            style = LocalTypography.current.title
        )
    }

    /**
     * This is declared as a LazyItemScope extension, so it can only be placed as an item inside a
     * lazy list.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            title = stringResource(2131887968),
            text = stringResource(2131887967)
        )

        // Vertical gap between the header and the notice
        Spacer(Modifier.height(16.dp))

        ContainerSurface(content = topBarContent)
    }

    /**
     * It shows ErrorIcon with a null content description, so accessibility services treat it as
     * decorative.
     */
    val progressIndicatorContent: @Composable () -> Unit = {
        Image(imageVector = ErrorIcon, contentDescription = null)
    }

    /**
     * It shows SnackBarSuccessIcon with a null content description, so accessibility services
     * treat it as decorative.
     */
    val loadingIndicatorContent: @Composable () -> Unit = {
        Image(imageVector = SnackBarSuccessIcon, contentDescription = null)
    }
}
