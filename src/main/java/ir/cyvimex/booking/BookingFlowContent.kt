/*
 * Renders a row whose leading control depends on the coupon state. When a coupon is applied, it
 * shows an icon button that runs CloseClickAction. Otherwise it shows a PrimaryButton that runs
 * SubmitClickAction, enabled according to isSubmitEnabled. Either branch is followed by a 6dp
 * spacer.
 */
package ir.cyvimex.booking

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.PrimaryButton

@Composable
internal fun BookingFlowContent(
    state: State<BookingUiState>,
    fragment: BookingFlowFragment,
) {
    Row {
        if (state.value.isCouponApplied()) {
            val onClick = remember(fragment) { CloseClickAction(fragment) }
            IconButton(onClick = onClick) {
                ActionIcon()
            }
        } else {
            val isSubmitEnabled = state.value.isSubmitEnabled()
            // The click object is remembered with fragment and state as keys, so it is rebuilt
            // only when one of them changes. isSubmitEnabled is read outside remember, so it
            // updates on every recomposition.
            val onClick = remember(fragment, state) { SubmitClickAction(state, fragment) }
            PrimaryButton(
                onClick = onClick,
                enabled = isSubmitEnabled,
            ) {
                SubmitButtonContent(state)
            }
        }
        Spacer(Modifier.width(6.dp))
    }
}
