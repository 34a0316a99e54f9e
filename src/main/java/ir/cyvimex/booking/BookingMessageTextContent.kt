/*
 * Shows the Ok discount result's data as text. It shows an empty string when asOk() gives null or
 * the data itself is null.
 */
package ir.cyvimex.booking

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun BookingMessageTextContent(uiState: State<BookingFlowUiState>) {
    val message: String = uiState.value.discountResult.asOk()?.data ?: ""
    Text(text = message)
}
