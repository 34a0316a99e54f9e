/*
 * Holds composable lambdas for error, empty-state and retry content as vals of a single object, so
 * each caller reuses the same lambda instances. Every lambda takes no arguments, and its text
 * comes from string resources.
 */
package app.booking.check

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bathroom.BathroomComposables
import app.icons.IconResources
import app.resources.StringResources
import app.ui.Dimens
import icons2.HelpIcons

// Shared composable lambdas for the error and retry content
object ErrorSingletons {
    val errorContentLambda: @Composable () -> Unit =
        { Text(StringResources.string(R.string.common_error_general)) }
    val emptyStateLambda: @Composable () -> Unit =
        { Icon(IconResources.emptyState(), contentDescription = null) }
    /**
     * The FlowRowScope receiver means this can only be invoked inside a FlowRow's content.
     */
    val retryButtonLambda: @Composable FlowRowScope.() -> Unit =
        { Text(StringResources.string(R.string.common_retry_action)) }
    /**
     * Shows a help icon, padded by Dimens.padding, followed by the bathroom booking retry text.
     */
    val retryTextButtonLambda: @Composable FlowRowScope.() -> Unit = {
        Icon(
            HelpIcons.helpQuestionIcon(),
            contentDescription = null,
            modifier = Modifier.padding(Dimens.padding)
        )
        Text(
            BathroomComposables.bathroomText(
                modifier = Modifier,
                fontSize = Dimens.spacing,
                textResId = R.string.bathroom_check_bookings_retry
            )
        )
    }
}
