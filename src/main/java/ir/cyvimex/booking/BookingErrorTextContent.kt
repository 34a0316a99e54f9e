package ir.cyvimex.booking

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.input.RenderHelper
import app.common.result.Result2

@Composable
internal fun BookingErrorTextContent(uiState: MutableState<BookingFlowUiState>) {
    // Any non-Error result yields null, which is passed on to resolveNullableText unchanged.
    val error = (uiState.value.result as? Result2.Error)?.error
    Text(text = RenderHelper.resolveNullableText(error))
}
