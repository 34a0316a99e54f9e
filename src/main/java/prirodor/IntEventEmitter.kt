/*
 * Adapts an Int callback so that each call sends a ChangeLateCheckoutHoursCount action with that
 * count to the view model.
 */
package prirodor

internal class IntEventEmitter(
    private val viewModel: BookingPreviewViewModel
) : Function1<Int, Unit> {
    override fun invoke(state: Int) {
        viewModel.onEvent(
            BookingPreviewAction.ChangeLateCheckoutHoursCount(
                count = state
            )
        )
    }
}
