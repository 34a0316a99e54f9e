/*
 * Turns a reload click into a DismissError action on the booking preview view model.
 */
package prirodor

internal class ReloadClickHandler(
    private val viewModel: BookingPreviewViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(BookingPreviewAction.DismissError)
    }
}
