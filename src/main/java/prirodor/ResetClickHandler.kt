/*
 * Sends a RetryBooking action to the view model when the reset click fires.
 */
package prirodor

internal class ResetClickHandler(
    private val viewModel: BookingPreviewViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(BookingPreviewAction.RetryBooking)
    }
}
