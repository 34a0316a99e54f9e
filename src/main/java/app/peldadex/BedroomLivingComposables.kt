/*
 * Singleton holding composable lambdas stored once as properties, so callers pass the same
 * instance on every recomposition: a decorative back-arrow icon, a confirm label for a RowScope
 * button slot, and a private header showing a success message.
 */
package app.peldadex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

object BedroomLivingComposables {
    val iconLambda: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier,
        )
    }

    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.booking_ok))
    }

    /**
     * The header's action is EmptyCallback, so tapping it does nothing.
     */
    private val messageContent: @Composable () -> Unit = {
        val message = stringResource(R.string.guest_event_screen_created_success_message)
        PageHeader(message, EmptyCallback)
    }
}
