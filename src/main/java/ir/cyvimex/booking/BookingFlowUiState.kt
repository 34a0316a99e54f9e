package ir.cyvimex.booking

import app.common.result.AppError
import app.common.result.ConsumableEvent
import app.model.BookingStatus
import app.model.CreatedBooking
import app.model.EmptySerializable
import app.model.PassengerEntity
import validation.NationalCodeValidation
import validation.ValidationRequest

/**
 * What the booking flow shows: the passenger form and its checks, the booking once it exists, and
 * one-shot events (payResult after a booking is made, errorDialog after a refused request).
 */
data class BookingFlowUiState(
    val bookingId: Long? = null,
    val bookingStatus: BookingStatus? = null,
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val passengerType: PassengerType = PassengerType.New,
    val newPassenger: PassengerEntity = PassengerEntity.EMPTY,
    val passengerInfo: PassengerEntity? = null,
    val nationalCodeInput: String? = null,
    val passengerValidation: ValidationRequest? = null,
    val nationalCodeValidation: NationalCodeValidation? = null,
    val payResult: ConsumableEvent<EmptySerializable>? = null,
    val errorDialog: ConsumableEvent<AppError>? = null,
) {
    /**
     * The state once the booking exists: from here on the flow shows that booking.
     */
    fun withBooking(booking: CreatedBooking): BookingFlowUiState =
        copy(bookingId = booking.id, bookingStatus = booking.type)
}
