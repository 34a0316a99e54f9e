/*
 * Runs one payment request for a booking and writes the outcome into the view model's UI state. On
 * both success and failure the isPaying flag is cleared; success also records the network state
 * and a one-shot pay result, and failure raises a one-shot error dialog.
 */
package ir.cyvimex.booking

import app.common.result.ConsumableEvent as Event
import app.common.result.Result
import kotlinx.coroutines.CoroutineScope
import app.model.EmptySerializable
import app.model.NetworkState

internal class PayBookingContinuation(
    private val viewModel: BookingViewModel,
    private val bookingId: Long,
    private val gateway: String,
    private val useWallet: Boolean,
    private val discountCode: String?,
    private val io: Long?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.bookingRepository.payBooking(
            bookingId,
            gateway,
            useWallet,
            discountCode,
            io
        )


        if (result is Result.Success) {
            val payment = Event(EmptySerializable())
            // The copy keeps every other field of the state, so only these three change.
            viewModel.uiState.value = viewModel.uiState.value.run {
                copy(
                    networkState = Event(result.value),
                    isPaying = false,
                    payResult = payment
                )
            }
            // An Online state stops here; an Offline or Unknown state also triggers
            // checkPaymentStatus, after the state has already been updated.
            if (
                result.value !is NetworkState.Online &&
                (result.value is NetworkState.Offline || result.value == NetworkState.Unknown)
            ) {
                viewModel.checkPaymentStatus()
            }
        } else if (result is Result.Failure) {
            viewModel.uiState.value = viewModel.uiState.value.run {
                copy(isPaying = false, errorDialog = Event(result.error))
            }
        }
    }
}
