/*
 * Adapts the view model's booking-detail refresh to a no-argument callback.
 */
package ir.cyvimex.booking

internal class CallViewModelAction(private val viewModel: BookingViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.refreshBookingDetail()
    }
}
