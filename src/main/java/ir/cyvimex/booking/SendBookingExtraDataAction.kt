/*
 * Opens a deep link taken from a string resource, with the current booking state packed into an
 * extraData query parameter. It reads the state once, builds a preview argument from it, turns
 * that into bytes and navigates through the fragment's nav controller.
 */
package ir.cyvimex.booking

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.findNavController
import app.booking3.BookingPreviewArg
import navigation2.SourceScreen
import navigation2.navigateDeepLink

class SendBookingExtraDataAction(
    private val fragment: BookingFlowFragment,
    private val bookingState: MutableState<BookingFlowUiState>
) : () -> Unit {
    override fun invoke() {
        with(bookingState.value) {
            val navController = fragment.findNavController()
            // A null booking or room id becomes 0, while a missing passenger leaves passengerId
            // null.
            val arg = BookingPreviewArg(
                bookingId = bookingId ?: 0L,
                roomId = roomId ?: 0L,
                beds = beds,
                rooms = rooms,
                adults = adults,
                children = children,
                sourceScreen = SourceScreen.booking_preview,
                passengerId = passenger?.passengerId
            )
            val deepLink = fragment.requireContext().getString(R.string.pref_arrivalDetail)
            // The argument is passed on as a Base64-encoded parcel.
            val parcel = Parcel.obtain()
            arg.writeToParcel(parcel, 0)
            // The URL-safe alphabet and no line breaks keep the text usable as a query value.
            val extraData = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP)
            // Recycled only after marshall has returned the bytes, since the parcel goes back to
            // the pool.
            parcel.recycle()
            navController.navigateDeepLink(
                Uri.parse(deepLink).buildUpon().appendQueryParameter("extraData", extraData).build()
            )
        }
    }
}
