/*
 * Callbacks that the booking list's cards invoke. BookingListFragment implements them, mostly by
 * posting events to its view model or by navigating.
 */
package app.booking.list

import android.view.View
import app.bookingui.BookingTicketStateModel

interface BookingListListener {
    fun onBookingDetailClicked(bookingTicket: BookingTicketStateModel)

    fun onBookingFlowClicked(bookingTicket: BookingTicketStateModel)

    /**
     * In BookingListFragment, both refresh callbacks reload only when the current result reports
     * more pages.
     */
    fun refreshPendingPayment()

    fun refreshPendingPaymentOnStart()

    fun onCallHostClicked(bookingTicket: BookingTicketStateModel)

    fun onCallSupportClicked(bookingTicket: BookingTicketStateModel)

    fun onOpenSuggestionsClicked(bookingTicket: BookingTicketStateModel)

    fun openBookingTicket(bookingTicket: BookingTicketStateModel)

    fun openBookingWeb(bookingId: Long)

    /** Shows the tooltip for [bookingId], anchored to [anchorView]. */
    fun showBookingMenu(bookingId: Long, anchorView: View)
}
