package ir.cyvimex.booking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

class LaunchRefreshAction(
    private val scope: CoroutineScope,
    private val bookingRepository: SwipeableState,
    private val fragment: BookingFlowFragment
) : () -> Unit {
    /**
     * The sheet's collapse is not awaited, and the view model's payment starts at once, so the two
     * can finish in either order.
     */
    override fun invoke() {
        scope.launch {
            RefreshBookingCoroutine(bookingRepository)()
        }
        fragment.viewModel.submitPayment()
    }
}
