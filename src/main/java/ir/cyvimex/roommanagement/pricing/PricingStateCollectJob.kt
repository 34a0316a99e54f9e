package ir.cyvimex.roommanagement.pricing

import kotlinx.coroutines.flow.FlowCollector
import result.Result

class PricingStateCollectJob(
    private val pricingDialog: PricingDialog
) {
    /**
     * Suspends while sharedEvents is collected; cancelling the calling coroutine ends it.
     */
    suspend fun run() {
        pricingDialog.viewModel.sharedEvents.collect(PricingStateCollector(pricingDialog))
    }

    class PricingStateCollector(
        private val pricingDialog: PricingDialog
    ) : FlowCollector<Result<Unit>> {
        /**
         * Only a success triggers j1; failures are ignored.
         */
        override suspend fun emit(value: Result<Unit>) = when (value) {
            is Result.Success -> pricingDialog.j1()
            is Result.Failure -> Unit
        }

    }
}
