package ir.cyvimex.booking

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import bookingflow.SuccessContent
import common.Loadable

@Composable
internal fun EmptyStateContent(state: State<BookingUiState>) {
    // Draws nothing unless feedbackResult is Success; the content color is overridden only for
    // SuccessContent.
    if (state.value.feedbackResult is Loadable.Success) {
        CompositionLocalProvider(LocalContentColor provides colorResource(2131034370)) {
            SuccessContent()
        }
    }
}
