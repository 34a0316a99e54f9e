/*
 * Renders the discount message only when the discount result is Ok, tinted through a content color
 * taken from resources; any other state draws nothing.
 */
package ir.cyvimex.booking

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import app.common.result.Result2

@Composable
internal fun BookingEmptyStateContent(uiState: State<BookingFlowUiState>) {
    if (uiState.value.discountResult is Result2.Ok) {
        // The Text inside BookingMessageTextContent reads LocalContentColor, which is how the
        // provided color reaches the message.
        CompositionLocalProvider(
            LocalContentColor provides colorResource(2131034370)
        ) { BookingMessageTextContent(uiState) }
    }
}
