/*
 * Loads the payment methods for a booking and stores them in the view model's UI state,
 * preselecting a gateway.
 */
package ir.cyvimex.booking

import app.common.result.ConsumableEvent as Event
import app.common.result.Result
import kotlinx.coroutines.CoroutineScope
import app.model.BookingType
import app.model.PaymentMethod.PaymentGateway

internal class PaymentGatewaysContinuation(
    private val viewModel: BookingViewModel,
    private val bookingId: Long?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.reviewRepository.getCalendarView(BookingType.BookingPayment, bookingId)

        if (result is Result.Success) {
            // The first Online gateway in the returned list becomes the selection; if there is
            // none, selectedGateway is set to null, replacing any earlier choice.
            viewModel.uiState.value = viewModel.uiState.value.run {
                copy(
                    paymentMethods = result.value,
                    selectedGateway = result.value.filterIsInstance<PaymentGateway.Online>()
                        .firstOrNull()
                )
            }

        } else if (result is Result.Failure) {
            // On failure the existing methods and selection stay as they were, and only an error
            // dialog event is added.
            viewModel.uiState.value = viewModel.uiState.value.run {
                copy(errorDialog = Event(result.error))
            }
        }
    }
}
