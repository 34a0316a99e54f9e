/*
 * Callback for picking a payment gateway, used where a PaymentGateway is chosen from the sheet.
 */
package ir.cyvimex.booking

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.PaymentMethod

internal class BookingEventAction(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState,
    private val fragment: BookingFlowFragment
) : (PaymentMethod.PaymentGateway) -> Unit {
    /**
     * The gateway is handed to the view model synchronously, before the collapse coroutine starts,
     * so the selection does not wait for the animation.
     */
    override fun invoke(gateway: PaymentMethod.PaymentGateway) {
        fragment.viewModel.selectGateway(gateway)
        scope.launch {
            BookingNavigateCoroutine(sheetState)
        }
    }
}
