/*
 * Click handler that launches BookingFlowCoroutineOne in the given scope. It returns at once while
 * the sheet collapses in a coroutine.
 */
package ir.cyvimex.booking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

class LaunchBookingFlowAction(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) : () -> Unit {
    override fun invoke() {
        scope.launch(
            block = BookingFlowCoroutineOne(viewModel)
        )
    }
}
