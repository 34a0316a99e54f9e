/*
 * Shows text resolved from the coupon error. error is set only when couponResult is a
 * Result2.Error, so null or any other result passes null to resolveText.
 */
package ir.cyvimex.booking

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.common.result.AppError
import app.common.result.Result2
import app.errors.resolveText

@Composable
internal fun ErrorSnackbarContent(state: State<BookingUiState>) {
    val feedbackResult = state.value.couponResult
    var error: AppError? = null
    if (feedbackResult != null) {
        val failure = feedbackResult as? Result2.Error
        if (failure != null) {
            error = failure.error
        }
    }
    Text(text = resolveText(error))
}
