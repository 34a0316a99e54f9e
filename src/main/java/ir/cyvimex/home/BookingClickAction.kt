/*
 * Booking callback that hands the tapped booking to HomeFragment.handleBookingResult for
 * navigation.
 */
package ir.cyvimex.home

import home.screen.Booking

internal class BookingClickAction(
    private val fragment: HomeFragment
) : (Booking) -> Unit {
    override fun invoke(booking: Booking) {
        HomeFragment.handleBookingResult(fragment, booking)
    }
}
