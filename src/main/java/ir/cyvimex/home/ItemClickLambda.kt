package ir.cyvimex.home

import home.screen.BookingRequest

/**
 * Forwards a tapped active booking to the fragment's handleBookingResult.
 */
class ItemClickLambda(
    private val fragment: HomeFragment,
) : Function1<BookingRequest, Unit> {
    override fun invoke(item: BookingRequest) {
        fragment.handleBookingResult(item)
    }
}
