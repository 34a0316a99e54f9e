/*
 * Suspending block that expands the given SwipeableState and ignores the CoroutineScope argument
 * it receives.
 */
package ir.cyvimex.booking

import kotlinx.coroutines.CoroutineScope
import app.ui2.SwipeableState

class BookingFlowCoroutineThree(private val viewModel: SwipeableState) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.expand()
    }
}
