/*
 * Turns the server's booking status name into the app's BookingStatus variant. Both ticket mappers
 * in this package call it with a BookingStatusParams.
 */
package app.mapper

import app.model.BookingStatus as Variant
import booking.BookingStatus

class BookingStatusMapper {

    /**
     * Compares statusName, case-sensitively, with BookingStatus constant names (Unpaid by its label). A null or
     * unrecognised name gives Archived, the same as ArchivedBooking.
     */
    fun toBookingStatus(params: BookingStatusParams): Variant {
        // The match uses only statusName, so isInstant never changes the result. If two constants
        // gave the same string, the first branch listed would win.
        return when (params.statusName) {
            BookingStatus.NewBooking.name -> Variant.New

            BookingStatus.RejectBookingByGuest.name -> Variant.Rejected.ByGuest
            BookingStatus.RejectBookingByHost.name -> Variant.Rejected.ByHost
            // A platform-side rejection maps to Rejected.ByPlatform. The platform-side
            // cancellation below maps to Canceled.ByPlatform in the same way.
            BookingStatus.RejectBookingByCyvimex.name -> Variant.Rejected.ByPlatform

            BookingStatus.AcceptBookingByHost.name -> Variant.Accepted
            BookingStatus.ConfirmBooking.name -> Variant.Confirmed
            // This is the only branch that matches on label instead of name. If the label differs
            // from the constant name, a status string equal to the name falls through to Archived.
            BookingStatus.Unpaid.label -> Variant.Unpaid

            BookingStatus.CancelBookingByGuest.name -> Variant.Canceled.ByGuest
            BookingStatus.CancelBookingByHost.name -> Variant.Canceled.ByHost
            BookingStatus.CancelBookingByCyvimex.name -> Variant.Canceled.ByPlatform

            BookingStatus.FinishedBooking.name -> Variant.Finished

            BookingStatus.ArchivedBooking.name -> Variant.Archived

            else -> Variant.Archived
        }
    }
}
