package prirodor

import app.common.result.AppError

sealed class PriroDorEvent {
    data class CalendarSheetState(val showCalendar: Boolean = false) : PriroDorEvent()
    data class NavigateToBookingFlow(
        val bookingId: Long,
    ) : PriroDorEvent()
    data class ShowCreateBookingError(val error: AppError) : PriroDorEvent()
    /**
     * Narrower than ShowCreateBookingError: only an AppError.MessageError is accepted for guest
     * info failures.
     */
    data class ShowGuestInfoError(val error: AppError.MessageError) : PriroDorEvent()
}
