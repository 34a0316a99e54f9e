package ir.cyvimex.booking

import designsystem.OtgSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.PaymentMethod

internal class BookingEventAction(
    private val scope: CoroutineScope,
    private val sheetState: OtgSheetState,
    private val fragment: BookingFlowFragment
) : (PaymentMethod.PaymentGateway.NamedGateway) -> Unit {
    override fun invoke(gateway: PaymentMethod.PaymentGateway.NamedGateway) {
        // The gateway is selected synchronously before the collapse is launched, so selection
        // never waits on the collapse.
        fragment.viewModel.selectGateway(gateway)
        scope.launch {
            BookingNavigateCoroutine(sheetState)
        }
    }
}
