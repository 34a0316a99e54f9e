/*
 * Shows one line of text for the booking's cancellation type. With no type it shows the got_it
 * string; ordinals 0 to 5 pick a resource, and any higher ordinal throws.
 */
package app.booking.verification

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import ir.cyvimex.booking.BookingFlowUiState
import ir.cyvimex.booking.R

@Composable
internal fun DangerInfoLabel(state: MutableState<BookingFlowUiState>) {
    // Cancellation types are matched by declaration order, Easy being the first
    val typeName = when (state.value.cancellationType?.ordinal) {
        null -> null
        0 -> R.string.after_awaiting_target_event_duration
        1 -> 2131886565
        2 -> R.string.flexible
        3 -> R.string.disabled_capitalize
        4 -> R.string.signup_error
        5 -> R.string.checkout_error
        else -> throw NoWhenBranchMatchedException()
    }
    // typeName holds a resource id, so it is resolved to a string first and then passed as the
    // single format argument.
    Text(
        text = if (typeName == null) {
            stringResource(R.string.got_it)
        } else {
            stringResource(2131886276, stringResource(typeName))
        }
    )
}
