/*
 * Suspending block that collapses the given SwipeableState, launched by LaunchBookingFlowAction in
 * its scope.
 */
package ir.cyvimex.booking

import kotlinx.coroutines.CoroutineScope
import app.ui2.SwipeableState

class BookingFlowCoroutineOne(private val viewModel: SwipeableState) :
        suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.collapse()
    }
}
