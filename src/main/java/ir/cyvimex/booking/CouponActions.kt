package ir.cyvimex.booking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Result2

/**
 * The coupon field's close button: takes the applied coupon off the booking.
 */
internal class CloseClickAction(private val fragment: BookingFlowFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.removeCoupon()
    }
}

/**
 * The coupon field's submit button: applies the typed coupon to the booking.
 */
internal class SubmitClickAction(
    private val state: State<BookingFlowUiState>,
    private val fragment: BookingFlowFragment,
) : () -> Unit {
    override fun invoke() {
        // The view model applies the code typed last (the state's couponCode).
        fragment.viewModel.applyCoupon()
    }
}

/**
 * The submit button's label; a small progress ring while the coupon is being checked.
 */
@Composable
internal fun RowScope.SubmitButtonContent(state: State<BookingFlowUiState>) {
    if (state.value.couponResult is Result2.Loading) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
    } else {
        Text(text = stringResource(R.string.booking_coupon_apply))
    }
}

/**
 * The close icon shown once a coupon is applied.
 */
@Composable
internal fun ActionIcon() {
    Icon(imageVector = Icons.Filled.Close, contentDescription = stringResource(R.string.booking_coupon_remove))
}

/**
 * The coupon field's helper text once the coupon is accepted.
 */
@Composable
internal fun SuccessContent() {
    Text(text = stringResource(R.string.booking_coupon_applied))
}
