/*
 * Suspending block that expands the given SwipeableState, doing the same as
 * BookingFlowCoroutineThree.
 */
package ir.cyvimex.booking

import kotlinx.coroutines.CoroutineScope
import app.ui2.SwipeableState

class BookingFlowCoroutineTwo(private val viewModel: SwipeableState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.expand()
    }
}
