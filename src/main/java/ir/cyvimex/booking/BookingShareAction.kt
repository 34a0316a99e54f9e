/*
 * Opens the room-detail screen for the room in the fragment's current UI state, and does nothing
 * when roomId is null. It parcels the route arguments, Base64-encodes the bytes and puts them into
 * the route string's extraData argument before navigating.
 */
package ir.cyvimex.booking

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import ir.cyvimex.app.R
import navigation2.SourceScreen
import navigation2.navigateToUri
import navigation2.replaceUrlArg

class BookingShareAction(private val bookingFragment: BookingFlowFragment) : () -> Unit {
    override fun invoke() {
        val roomId = bookingFragment.viewModel.uiState.value.roomId
        if (roomId != null) {
            val navController = bookingFragment.findNavController()
            val sourceScreen = SourceScreen.booking_preview
            val deepLink = bookingFragment.requireContext().getString(R.string.room_detail_route)
            // The screen arguments are parceled and passed as a Base64 query argument.
            val parcel = Parcel.obtain()
            // The write order and types must match what the receiving side reads back: roomId, an
            // int 0, two null serializables, five null strings, then the source screen.
            parcel.writeLong(roomId)
            parcel.writeInt(0)
            parcel.writeSerializable(null)
            parcel.writeSerializable(null)
            parcel.writeString(null)
            parcel.writeString(null)
            parcel.writeString(null)
            parcel.writeString(null)
            parcel.writeString(null)
            parcel.writeSerializable(sourceScreen)
            val bytes = parcel.marshall()
            // The marshalled bytes are already in a separate array, so the parcel can go back to
            // the pool here.
            parcel.recycle()
            // URL_SAFE avoids '+' and '/', and NO_WRAP avoids line breaks, so the encoded text can
            // sit inside a URI.
            val extraData = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
            navController.navigateToUri(
                Uri.parse(replaceUrlArg(deepLink, "extraData", extraData)),
            )
        }
    }
}
