/*
 * Passes the toggle's new boolean to the view model as a ChangeNightly action.
 */
package prirodor

internal class ToggleClickHandler(
    private val viewModel: BookingPreviewViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.onEvent(BookingPreviewAction.ChangeNightly(p1))
    }
}
