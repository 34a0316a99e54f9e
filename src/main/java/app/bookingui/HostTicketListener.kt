/*
 * Callbacks for host-side screens. The action helper casts the card's listener to this type before
 * calling any of them.
 */
package app.bookingui

interface HostTicketListener : BaseTicketListener {
    fun onBookingFlowClicked(model: BookingTicketStateModel)
    fun onCallHostClicked(model: BookingTicketStateModel)
    fun onCallSupportClicked(model: BookingTicketStateModel)
    fun onOpenSuggestionsClicked(model: BookingTicketStateModel)
    fun onSubmitCommentClicked(model: BookingTicketStateModel)
}
