/*
 * Listens to the view model's shared events for as long as the calling coroutine runs and closes
 * the dialog when a successful result arrives. Every other event value passes without effect.
 */
package ir.cyvimex.roommanagement.pricing

import kotlinx.coroutines.flow.FlowCollector
import app.common.result.Result

class PricingStateCollectJob(
    private val pricingDialog: PricingDialog
) {
    suspend fun run() {
        // collect suspends until the caller's scope is cancelled, so run does not return on its
        // own.
        pricingDialog.viewModel.sharedEvents.collect(PricingStateCollector(pricingDialog))
    }

    class PricingStateCollector(
        private val pricingDialog: PricingDialog
    ) : FlowCollector<Any> {
        /**
         * Only a success triggers dismiss; failures are ignored.
         */
        override suspend fun emit(value: Any) = when (value) {
            is Result.Success<*> -> pricingDialog.dismiss()
            else -> Unit
        }

    }
}
