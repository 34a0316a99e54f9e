package ir.cyvimex.booking

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.PaymentMethod
import ui.ModalSheetState

internal class OnBookingStateChanged(
    private val scope: CoroutineScope,
    private val confirmFlow: ModalSheetState,
    private val refreshFlow: ModalSheetState,
    private val bookingState: MutableState<PaymentMethod.PaymentGateway.NamedGateway?>,
    private val fragment: BookingFlowFragment,
) : (PaymentMethod.PaymentGateway.NamedGateway) -> Unit {

    /**
     * The query is cleared and loading is set before branching, so both gateway paths start from
     * the same view-model state.
     */
    override fun invoke(gateway: PaymentMethod.PaymentGateway.NamedGateway) {
        with(fragment.viewModel) {
            setQuery("")
            setLoading(true)
        }

        // Only a gateway passing isJalvaVio is stored and submitted here. Any other gateway goes
        // straight to the view model.
        if (gateway.isJalvaVio()) {
            bookingState.value = gateway
            scope.launch(block = SubmitBookingCoroutine(confirmFlow))
        } else {
            fragment.viewModel.selectGateway(gateway)
        }

        // This runs after either branch.
        scope.launch(block = ColumnMeasurer(refreshFlow))
    }

}
