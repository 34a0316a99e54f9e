/*
 * Sends the create-booking request through the view model's repository and writes the outcome into
 * the UI state. It must run inside a coroutine. Both outcomes reset isSubmitting, which
 * SubmitBookingAction sets before launching it. On success it stores the booking and a one-time
 * pay result event, then refetches the booking in a separate coroutine. On failure it stores the
 * error as a one-time dialog event.
 */
package ir.cyvimex.booking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.EmptySerializable
import app.model.PassengerEditResult
import app.model.BookingStatus
import app.common.result.ConsumableEvent
import app.common.result.Result
import java.util.Date

class SubmitBookingCoroutine(
    private val viewModel: BookingViewModel,
    private val bookingId: Long,
    private val startDate: Date,
    private val endDate: Date,
    private val adultCount: Int,
    private val childCount: Int,
    private val bookingInput: PassengerEditResult,
) {
    suspend operator fun invoke() {
        // The constructor's bookingId is sent as roomId, and the session locale is sent as
        // walletInfo.
        val result2 = viewModel.bookingRepository.createBooking(
            roomId = bookingId,
            checkIn = startDate,
            checkOut = endDate,
            personCount = adultCount,
            extraPersonCount = childCount,
            passengerInput = bookingInput,
            walletInfo = viewModel.session.getLocale()
        )
        with(viewModel) {
            when (result2) {
                is Result.Success -> {
                    val booking = result2.value
                    uiState.value = uiState.value.copy(
                        isSubmitting = false,
                        payResult = ConsumableEvent(EmptySerializable()),
                    ).withBooking(booking)
                    val bookingId = booking.id
                    // Only a booking accepted at once turns loading off here. Other types leave it unchanged.
                    if (booking.type is BookingStatus.Accepted) {
                        viewModel.setLoading(loading = false)
                    }
                    // reFetch is launched rather than awaited, so this call returns right after
                    // the state update.
                    viewModel.viewModelScope.launch {
                        viewModel.reFetch(bookingId = bookingId)
                    }
                }

                is Result.Failure -> {
                    uiState.value = uiState.value.copy(
                        isSubmitting = false,
                        errorDialog = ConsumableEvent(result2.error),
                    )
                }
            }
        }
    }
}
