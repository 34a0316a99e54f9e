/*
 * Adapts a Boolean callback so that each call sends a BookForSomeoneElse action carrying that flag
 * to the view model.
 */
package prirodor

internal class ToggleEventEmitter(
    private val viewModel: BookingPreviewViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(state: Boolean) {
        viewModel.onEvent(
            BookingPreviewAction.BookForSomeoneElse(
                isBookingForSomeoneElse = state
            )
        )
    }
}
