/*
 * Lists the states a booking can be in, each with a string label.
 */
package booking

enum class BookingStatus(val label: String) {
    NewBooking("NewBooking"),
    RejectBookingByGuest("RejectBookingByGuest"),
    RejectBookingByHost("RejectBookingByHost"),
    RejectBookingByCyvimex("RejectBookingByCyvimex"),
    AcceptBookingByHost("AcceptBookingByHost"),
    /**
     * Unpaid is the only constant whose label differs from its name, so code that matches by label
     * must use UnpaidBooking.
     */
    Unpaid("UnpaidBooking"),
    ConfirmBooking("ConfirmBooking"),
    CancelBookingByGuest("CancelBookingByGuest"),
    CancelBookingByHost("CancelBookingByHost"),
    CancelBookingByCyvimex("CancelBookingByCyvimex"),
    ArchivedBooking("ArchivedBooking"),
    FinishedBooking("FinishedBooking")
}
