/*
 * Base callback every ticket listener shares: opening a booking's details.
 */
package app.bookingui

interface BaseTicketListener {
    fun onBookingDetailClicked(model: BookingTicketStateModel)
}
