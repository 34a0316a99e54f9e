package app.booking.ui3

import home.screen.Booking

/** Passes the bound booking to the click callback. */
internal class BookingTapAction(
    private val onItemClick: (Booking) -> Unit,
    private val item: Booking,
) : () -> Unit {

    /**
     * Calls back with the booking captured at construction, not a later one.
     */
    override fun invoke() {
        onItemClick(item)
    }
}
