/*
 * Shows resolved text for a failed discount result; when the result is not an Error, resolveText
 * is called with null.
 */
package ir.cyvimex.booking

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.errors.resolveText
import app.common.result.Result2

@Composable
internal fun BookingErrorTextContent(uiState: State<BookingFlowUiState>) {
    val error = (uiState.value.discountResult as? Result2.Error)?.error
    Text(text = resolveText(error))
}
