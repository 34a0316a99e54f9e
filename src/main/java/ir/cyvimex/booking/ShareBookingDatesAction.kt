/*
 * Sends the dates of the booking's canceled nights to an extra-data destination, titled from a
 * string resource, as a Base64-encoded parcel.
 */
package ir.cyvimex.booking

import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import navigation.ExtraDataDestination
import ir.cyvimex.app.R
import navigation2.NavigationHelper
import parcel.writeDate

internal class ShareBookingDatesAction(private val fragment: BookingFlowFragment) : () -> Unit {
    override fun invoke() {
        val dates = fragment.viewModel.uiState.value.canceledNights
            .map { it.date }

        val navController = fragment.findNavController()
        val title = fragment.requireContext().getString(
            R.string.app_deep_link__canceled_info
        )

        // The dates are marshalled into a parcel and passed on as Base64 text
        val parcel = Parcel.obtain()
        // The layout is a count followed by each date, so a reader must read the int first; two
        // nights give 2 and then two dates.
        parcel.writeInt(dates.size)
        for (date in dates) {
            parcel.writeDate(date)
        }
        // NO_WRAP keeps the text on one line, and URL_SAFE uses - and _ in place of + and /.
        val extraData = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP or Base64.URL_SAFE)
        // Recycling hands the parcel back, so it must not be used afterwards; its bytes are
        // already encoded at this point.
        parcel.recycle()

        NavigationHelper.navigate(navController, ExtraDataDestination(title, extraData = extraData))
    }
}
