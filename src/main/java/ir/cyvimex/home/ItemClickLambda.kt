/*
 * Callback, passed as onPaymentClick in ItemListContent, forwarding the Booking to
 * handleBookingResult.
 */
package ir.cyvimex.home

import home.screen.Booking

class ItemClickLambda(
    private val fragment: HomeFragment,
) : Function1<Booking, Unit> {
    override fun invoke(item: Booking) {
        fragment.handleBookingResult(item)
    }
}
