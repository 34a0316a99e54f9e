package prirodor

import app.common.result.AppError

sealed class BookingPreviewEvent {
    data class CalendarSheetState(val showCalendar: Boolean = false) : BookingPreviewEvent()
    data class NavigateToBookingFlow(
        val bookingId: Long,
    ) : BookingPreviewEvent()
    data class ShowCreateBookingError(val error: AppError) : BookingPreviewEvent()
    /**
     * Narrower than ShowCreateBookingError: only an AppError.MessageError is accepted for guest
     * info failures.
     */
    data class ShowGuestInfoError(val error: AppError.MessageError) : BookingPreviewEvent()
}
