package ir.cyvimex.new_room_registration

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import navigation2.NavigationHelper

class OpenExtraDataScreenAction(
    private val fragment: NewBradaDorFragment,
) : (roomId: Long) -> Unit {
    override fun invoke(roomId: Long) {
        NavigationHelper.navigateToUri(
            fragment.findNavController(),
            Uri.parse(
                NavigationHelper.replaceUrlArg(
                    url = fragment.requireContext().getString(R.string.navUri_roomAddinfoScreen),
                    key = "extraData",
                    // The screen arguments travel in the link as a Base64-encoded parcel
                    value = run {
                        val parcel = Parcel.obtain()

                        // The layout is the room id followed by two null strings. The reading side
                        // must expect exactly this order and these types.
                        parcel.writeLong(roomId)
                        parcel.writeString(null)
                        parcel.writeString(null)

                        val bytes = parcel.marshall()

                        parcel.recycle()

                        // The URL-safe alphabet with no line breaks keeps the encoded value usable
                        // inside the link.
                        Base64.encodeToString(
                            bytes,
                            Base64.URL_SAFE or Base64.NO_WRAP
                        )
                    }
                )
            )
        )
    }
}
