/*
 * Navigates from the registration fragment to the room extra-info screen for a given room id. The
 * extraData placeholder in the navigation URI template is replaced with a URL-safe, unwrapped
 * Base64 encoding of a Parcel holding the id and then two null strings.
 */
package ir.cyvimex.new_room_registration

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import navigation2.navigateToUri
import navigation2.replaceUrlArg

class OpenExtraDataScreenAction(
    private val fragment: NewBradaDorFragment,
) : (Long) -> Unit {
    override fun invoke(roomId: Long) {
        fragment.findNavController().navigateToUri(
            Uri.parse(
                replaceUrlArg(
                    fragment.requireContext().getString(R.string.navUri_roomAddinfoScreen),
                    "extraData",
                    // The screen arguments travel in the link as a Base64-encoded parcel
                    run {
                        val parcel = Parcel.obtain()

                        // The order and types of these writes must match what the receiving screen
                        // reads back, and the two null strings fill its remaining fields.
                        parcel.writeLong(roomId)
                        parcel.writeString(null)
                        parcel.writeString(null)

                        val bytes = parcel.marshall()

                        // marshall has already produced the byte array, so the parcel can go back
                        // to the pool before encoding.
                        parcel.recycle()

                        // URL_SAFE avoids '+' and '/', and NO_WRAP avoids line breaks, so the
                        // result can sit inside a URI unchanged.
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
