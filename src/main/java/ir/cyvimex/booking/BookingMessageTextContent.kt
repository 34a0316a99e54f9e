package ir.cyvimex.booking

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun BookingMessageTextContent(uiState: MutableState<BookingFlowUiState>) {
    // Falls back to an empty string when asOk() or its data is null.
    val message = uiState.value.result.asOk()?.data ?: ""
    Text(text = message)
}
