/*
 * Callbacks for support screens; the action helper calls only onAcceptTicketClicked.
 */
package app.bookingui

interface SupportTicketListener : BaseTicketListener {
    fun onAcceptTicketClicked(model: BookingTicketStateModel)
    fun onCallToSupportClicked()
}
