/*
 * Forwards its five arguments unchanged and in order to BookingButton, so their order must match
 * that function's parameters.
 */
package app.checkout

import androidx.compose.runtime.Composable
import app.booking.BookingButton

@Composable
private fun StatusTextWrapper(
    text: String,
    count: Int,
    isLoading: Boolean,
    onRetry: () -> Unit,
    isError: Boolean
) {
    BookingButton(
        text,
        count,
        isLoading,
        onRetry,
        isError
    )
}
