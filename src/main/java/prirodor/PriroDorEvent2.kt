package prirodor

import app.calendar.range.DateIndices
import app.common.result.AppError
import app.model.PassengerEntity

/** Events emitted by PriroDor screen interactions. */
sealed class PriroDorEvent2 {
    /** Date range picked in the calendar. */
    data class SelectDateRange(
        val indices: DateIndices,
    ) : PriroDorEvent2()

    /** Guest name and phone number edited. */
    data class GuestInfo(
        val fullName: String,
        val phoneNumber: String,
    ) : PriroDorEvent2()

    /**
     * Wraps an error so it can be sent through the same event stream as user actions.
     */
    data class PriroDorError(
        val error: AppError,
    ) : PriroDorEvent2()

    /** Selected person and extra person counts. */
    data class PersonCount(
        val selectedPersonCount: Int,
        val selectedExtraPersonCount: Int,
    ) : PriroDorEvent2()

    /** Whether a late checkout is requested. */
    data class LanroLioRequest(val needLanroLio: Boolean) : PriroDorEvent2()

    /** user inputted hour count of requested late checkout */
    data class ChangeLanroLioHoursCount(val count: Int) : PriroDorEvent2()

    /** Toggles nightly booking mode. */
    data class ChangeNightly(val isChecked: Boolean) : PriroDorEvent2()

    /** User toggled whether they're booking for someone else. */
    data class BookForSomeoneElse(val isBookingForSomeoneElse: Boolean) : PriroDorEvent2()

    /** User picked a saved guest. */
    data class SelectGuest(
        val passenger: PassengerEntity?,
    ) : PriroDorEvent2()

    /** The picked dates are cleared (the calendar sheet's clear). */
    object ClearDates : PriroDorEvent2()

    /**
     * A singleton with no data, so every retry request is equal to every other.
     */
    object RetryBooking : PriroDorEvent2()

    /**
     * Like RetryBooking, a data-free singleton; repeated dismissals cannot be told apart.
     */
    object DismissError : PriroDorEvent2()
}
