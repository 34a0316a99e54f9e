package ir.cyvimex.home

import android.net.Uri
import home.screen.Booking
import navhost.NavControllers
import navigation2.NavigationHelper

internal class OpenBookingAction(
    private val fragment: HomeFragment
) : (Booking) -> Unit {
    override fun invoke(booking: Booking) {
        val bookingId = booking.id
        if (bookingId != null) {
            NavigationHelper.navigateToUri(
                NavControllers.from(fragment),
                Uri.parse(
                    NavigationHelper.replaceArgument(
                        fragment.requireContext().getString(R.string.url_booking_detail),
                        "bookingId",
                        bookingId.toString()
                    )
                )
            )
        }
    }
}
