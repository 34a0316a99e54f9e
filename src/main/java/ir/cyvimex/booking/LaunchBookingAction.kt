package ir.cyvimex.booking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.RefreshableState

internal class LaunchBookingAction(
    private val scope: CoroutineScope,
    private val bookingRepository: RefreshableState
) : () -> Unit {
    /**
     * Fire-and-forget: this returns before the refresh finishes.
     */
    override fun invoke() {
        scope.launch {
            bookingRepository.refresh()
        }
    }
}
