package ir.cyvimex.booking

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import navigation2.NavigationHelper
import navigation2.SourceScreen

class BookingShareAction(private val bookingFragment: BookingFlowFragment) : () -> Unit {
    override fun invoke() {
        val roomId = bookingFragment.viewModel.stateStore.state.value.roomId
        // Without a room id there is nothing to link to, so the tap is ignored.
        if (roomId != null) {
            val navController = bookingFragment.findNavController()
            val sourceScreen = SourceScreen.priroDor
            val deepLink = bookingFragment.requireContext().getString(R.string.screen_offer_details_deep)
            // The screen arguments are parceled and passed as a Base64 query argument.
            val parcel = Parcel.obtain()
            parcel.writeLong(roomId)
            // The destination reads these values back field by field, so their order and types
            // must match its reader. Dropping or reordering even a null write breaks unparceling.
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
            // marshall has already produced the byte array, so the parcel can go back to the pool
            // here.
            parcel.recycle()
            // URL_SAFE and NO_WRAP keep '+', '/' and line breaks out of the value, so it fits in a
            // URI query argument.
            val extraData = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
            NavigationHelper.navigateToUri(
                navController,
                Uri.parse(NavigationHelper.replaceUrlArg(deepLink, "extraData", extraData)),
            )
        }
    }
}
