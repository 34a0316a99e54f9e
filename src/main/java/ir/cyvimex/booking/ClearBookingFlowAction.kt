/*
 * Clears the view model's coupon code and turns loading on when invoked.
 */
package ir.cyvimex.booking

internal class ClearBookingFlowAction(
    private val fragment: BookingFlowFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.apply {
            updateCouponCode("")
            setLoading(true)
        }
    }

}
