package ir.cyvimex.booking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.RefreshableState

class LaunchRefreshAction(
    private val scope: CoroutineScope,
    private val bookingRepository: RefreshableState,
    private val fragment: BookingFlowFragment
) : () -> Unit {
    /**
     * The repository refresh is not awaited, and the view model refresh starts at once, so the two
     * can finish in either order.
     */
    override fun invoke() {
        scope.launch {
            RefreshBookingCoroutine(bookingRepository)()
        }
        fragment.viewModel.refresh()
    }
}
