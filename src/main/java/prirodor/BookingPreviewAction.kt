package prirodor

import app.calendar.range.DateIndices
import app.common.result.AppError
import app.model.PassengerEntity

/** Events emitted by booking preview screen interactions. */
sealed class BookingPreviewAction {
    /** Date range picked in the calendar. */
    data class SelectDateRange(
        val indices: DateIndices,
    ) : BookingPreviewAction()

    /** Guest name and phone number edited. */
    data class GuestInfo(
        val fullName: String,
        val phoneNumber: String,
    ) : BookingPreviewAction()

    /**
     * Wraps an error so it can be sent through the same event stream as user actions.
     */
    data class BookingPreviewError(
        val error: AppError,
    ) : BookingPreviewAction()

    /** Selected person and extra person counts. */
    data class PersonCount(
        val selectedPersonCount: Int,
        val selectedExtraPersonCount: Int,
    ) : BookingPreviewAction()

    /** Whether a late checkout is requested. */
    data class LateCheckoutRequest(val needLateCheckout: Boolean) : BookingPreviewAction()

    /** user inputted hour count of requested late checkout */
    data class ChangeLateCheckoutHoursCount(val count: Int) : BookingPreviewAction()

    /** Toggles nightly booking mode. */
    data class ChangeNightly(val isChecked: Boolean) : BookingPreviewAction()

    /** User toggled whether they're booking for someone else. */
    data class BookForSomeoneElse(val isBookingForSomeoneElse: Boolean) : BookingPreviewAction()

    /** User picked a saved guest. */
    data class SelectGuest(
        val passenger: PassengerEntity?,
    ) : BookingPreviewAction()

    /** The picked dates are cleared (the calendar sheet's clear). */
    object ClearDates : BookingPreviewAction()

    /**
     * A singleton with no data, so every retry request is equal to every other.
     */
    object RetryBooking : BookingPreviewAction()

    /**
     * Like RetryBooking, a data-free singleton; repeated dismissals cannot be told apart.
     */
    object DismissError : BookingPreviewAction()
}
