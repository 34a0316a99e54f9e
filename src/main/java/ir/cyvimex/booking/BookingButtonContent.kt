/*
 * Chooses the submit button's label from the discount result: a ThemedText while the discount
 * request is loading, otherwise the club submit string.
 */
package ir.cyvimex.booking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.ui.components.ThemedText
import app.common.result.Result2

@Composable
internal fun RowScope.BookingButtonContent(uiState: State<BookingFlowUiState>) {
    // Every state other than Loading, such as Ok or Error, shows the string label.
    if (uiState.value.discountResult is Result2.Loading) {
        ThemedText()
    } else {
        Text(text = stringResource(R.string.init_cyvimexClubBottomSheetSubmit))
    }
}
