package ir.cyvimex.booking

import common.Event
import common.Result
import kotlinx.coroutines.CoroutineScope
import app.model.BookingType
import app.model.PaymentGateway

internal class PaymentGatewaysContinuation(
    private val viewModel: BookingViewModel,
    private val bookingId: Long?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.reviewRepository.getPaymentGateways(BookingType.BookingPayment, bookingId)

        // Only the first simple online gateway becomes the default selection; when the list has
        // none, emptySelectedGateway becomes null.
        if (result is Result.Success) {
            viewModel._uiState.value = viewModel._uiState.value.run {
                copy(
                    paymentGateways = result.value,
                    emptySelectedGateway = result.value.filterIsInstance<PaymentGateway.Online.SimpleGateway>()
                        .firstOrNull()
                )
            }

        } else if (result is Result.Failure) {
            // On failure the gateway list keeps its previous value and only the error is set.
            viewModel._uiState.value = viewModel._uiState.value.run {
                copy(error = Event(result.error))
            }
        }
    }
}
