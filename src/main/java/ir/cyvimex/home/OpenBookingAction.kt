/*
 * Opens booking detail by putting the booking id into the bookingId placeholder of the
 * app_deep_link__booking_detail string resource and navigating to the resulting URI. Unlike
 * BookingClickAction, a booking with no id is ignored without any message.
 */
package ir.cyvimex.home

import android.net.Uri
import home.screen.Booking
import androidx.navigation.fragment.findNavController
import ir.cyvimex.app.R
import navigation2.navigateToUri
import navigation2.replaceUrlArg

internal class OpenBookingAction(
    private val fragment: HomeFragment
) : (Booking) -> Unit {
    override fun invoke(booking: Booking) {
        val bookingId = booking.id
        if (bookingId != null) {
            fragment.findNavController().navigateToUri(
                Uri.parse(
                    replaceUrlArg(
                        fragment.requireContext().getString(R.string.app_deep_link__booking_detail),
                        "bookingId",
                        bookingId.toString()
                    )
                )
            )
        }
    }
}
