/*
 * Holds fixed composable lambdas for the room capacity screen: a section title row, a spaced block
 * that wraps a caption in a surface and ends with a divider, and two icon images. The list-item
 * lambdas run inside LazyItemScope, and lambda3 reuses lambda2 as its surface content.
 */
package app.roomcapacity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.booking.ui.ContainerSurface
import app.booking.ui.TitledTextRow
import app.theme.AppTheme
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

internal object RoomCapacityComposableSingletons {
    /**
     * Row showing only the capacity-and-timing section title.
     */
    val lambda1: @Composable (LazyItemScope.() -> Unit) = {
        TitledTextRow(
            title = stringResource(R.string.booking_flow_capacity_timing_section_title),
        )
    }

    /**
     * Caption text in the error colour, used as the content of the surface in lambda3.
     */
    val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.action_save),
            color = AppTheme.colors.error,
            textAlign = TextAlign.Justify,
            style = AppTheme.typography.captionMd,
        )
    }

    val lambda3: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(8.dp))
        ContainerSurface(
            color = AppTheme.colors.boxBackground,
            content = lambda2,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Divider()
    }

    /**
     * The icons have no content description, so screen readers skip them.
     */
    val lambda4: @Composable () -> Unit = {
        Image(imageVector = ErrorIcon, contentDescription = null)
    }

    val lambda5: @Composable () -> Unit = {
        Image(imageVector = SnackBarSuccessIcon, contentDescription = null)
    }
}
