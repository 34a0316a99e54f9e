/*
 * Shows SuccessContent only when couponResult is Result2.Ok, with the content color taken from a
 * color resource. For null or any other result, nothing is emitted.
 */
package ir.cyvimex.booking

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import app.common.result.Result2

@Composable
internal fun EmptyStateContent(state: State<BookingUiState>) {
    if (state.value.couponResult is Result2.Ok) {
        CompositionLocalProvider(LocalContentColor provides colorResource(2131034370)) {
            SuccessContent()
        }
    }
}
