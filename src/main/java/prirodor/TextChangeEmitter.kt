/*
 * Turns a full-name edit into a GuestInfo action that keeps the current phone number, read from
 * state when the call is made.
 */
package prirodor

import androidx.compose.runtime.State

internal class TextChangeEmitter(
    private val viewModel: BookingPreviewViewModel,
    private val state: State<BookingPreviewState>
) : Function1<String, Unit> {
    /**
     * Because GuestInfo replaces both fields, the phone number must come from the latest state, or
     * else a stale value would be sent.
     */
    override fun invoke(text: String) {
        viewModel.onEvent(
            BookingPreviewAction.GuestInfo(
                fullName = text,
                phoneNumber = state.value.passengerGuestPhoneNumber
            )
        )
    }
}
