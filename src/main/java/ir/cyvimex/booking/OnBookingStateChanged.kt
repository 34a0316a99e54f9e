package ir.cyvimex.booking

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.PaymentMethod
import app.ui2.SwipeableState

internal class OnBookingStateChanged(
    private val scope: CoroutineScope,
    private val confirmFlow: SwipeableState,
    private val refreshFlow: SwipeableState,
    private val bookingState: MutableState<PaymentMethod.PaymentGateway?>,
    private val fragment: BookingFlowFragment,
) : (PaymentMethod.PaymentGateway) -> Unit {

    /**
     * The typed code is cleared and loading is set before branching, so both gateway paths start from
     * the same view-model state.
     */
    override fun invoke(gateway: PaymentMethod.PaymentGateway) {
        with(fragment.viewModel) {
            updateCouponCode("")
            setLoading(true)
        }

        // Only a gateway passing isJalvaVio is stored and submitted here. Any other gateway goes
        // straight to the view model.
        if (gateway.isJalvaVio) {
            bookingState.value = gateway
            scope.launch(block = BookingFlowCoroutineThree(confirmFlow))
        } else {
            fragment.viewModel.selectGateway(gateway)
        }

        // This runs after either branch.
        scope.launch(block = BookingFlowCoroutineOne(refreshFlow))
    }

}
