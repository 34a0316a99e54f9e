/*
 * Draws the submit button label. While the state's remainingTime is positive, the number is
 * appended, so 5 shows the label followed by " (5) ". Zero or below shows the plain label.
 */
package ir.cyvimex.roommanagement.pricing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import ir.cyvimex.roommanagement.R
import app.ui.pricing.PricingState

@Composable
fun RowScope.SubmitButtonContent(uiState: State<PricingState>) {
    if (uiState.value.remainingTime > 0) {
        Text(text = stringResource(R.string.pricing_submit_button) + " (${uiState.value.remainingTime}) ")
    } else {
        Text(stringResource(R.string.pricing_submit_button))
    }

}
