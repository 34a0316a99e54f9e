package ir.cyvimex.booking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import components.LoadingRing
import result.Result

class LoadingButtonContent(private val state: MutableState<BookingFlowUiState>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The pay label is replaced by a loading ring only while paymentResult is Loading. Any
        // other result shows the label.
        if (state.value.paymentResult is Result.Loading) {
            LoadingRing()
        } else {
            Text(text = stringResource(ir.cyvimex.strings.R.string.PayTxt))
        }
    }
}
