/*
 * Collapses the given swipeable sheet in a coroutine on the supplied scope. It is wrapped as a
 * no-argument function so it can be passed as a callback.
 */
package ir.cyvimex.booking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

internal class LaunchBookingAction(
    private val scope: CoroutineScope,
    private val bookingRepository: SwipeableState
) : () -> Unit {
    /**
     * Fire-and-forget: this returns before the sheet has collapsed.
     */
    override fun invoke() {
        scope.launch {
            bookingRepository.collapse()
        }
    }
}
