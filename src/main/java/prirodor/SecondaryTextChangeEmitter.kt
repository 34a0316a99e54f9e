/*
 * Turns a phone-number edit into a GuestInfo action that keeps the current full name, read from
 * state when the call is made.
 */
package prirodor

import androidx.compose.runtime.State

internal class SecondaryTextChangeEmitter(
    private val viewModel: BookingPreviewViewModel,
    private val state: State<BookingPreviewState>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // GuestInfo carries both fields, so the name is taken from state at this moment; only the
        // phone number changes.
        viewModel.onEvent(
            BookingPreviewAction.GuestInfo(
                fullName = state.value.passengerGuestFullName,
                phoneNumber = text
            )
        )
    }
}
