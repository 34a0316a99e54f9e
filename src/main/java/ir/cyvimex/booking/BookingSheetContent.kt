/*
 * Shows the discount-code dialog for the gateway held in bookingState and wires up its dismiss and
 * gateway-selected callbacks. Those callbacks are remembered so the dialog gets stable instances
 * across recompositions.
 */
package ir.cyvimex.booking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import app.model.PaymentMethod
import app.ui2.SwipeableState
import app.booking.verification.DiscountCodeDialog

internal class BookingSheetContent(
    private val scope: CoroutineScope,
    private val actionFlow: SwipeableState,
    private val dataFlow: SwipeableState,
    private val bookingState: MutableState<PaymentMethod.PaymentGateway?>,
    private val fragment: BookingFlowFragment,
) {

    @Composable
    operator fun invoke() {
        // This throws if no gateway is stored, so this content must only be composed after
        // bookingState has been set.
        val gateway = bookingState.value!!
        val onDismiss = remember(scope, actionFlow) { CollapseSheetAction(scope, actionFlow) }
        // dataFlow fills the confirmFlow slot and actionFlow fills refreshFlow. bookingState is
        // not a key, so the state object captured on first creation is kept.
        val onGatewaySelected = remember(fragment, scope, dataFlow, actionFlow) {
            OnBookingStateChanged(scope, dataFlow, actionFlow, bookingState, fragment)
        }
        DiscountCodeDialog(
            gateway,
            onDismiss,
            onGatewaySelected
        )
    }

}
