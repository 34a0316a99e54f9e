/*
 * Composable content for the booking pay button: on every composition it reads paymentResult from
 * the shared state, showing ThemedText while that result is Loading and the pay text otherwise.
 */
package ir.cyvimex.booking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.common.result.Result2
import app.ui.components.ThemedText

class LoadingButtonContent(private val state: MutableState<BookingFlowUiState>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (state.value.paymentResult is Result2.Loading) {
            ThemedText()
        } else {
            Text(text = stringResource(R.string.PayTxt))
        }
    }
}
