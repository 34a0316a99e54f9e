/*
 * Navigates to the source-room screen for a room id and passes its arguments as a URL-safe Base64
 * parcel in the URI's extraData placeholder. After the id, the parcel holds a zero int, two null
 * serializables, five null strings and, in last place, SourceScreen.unspecified. Every field
 * except the id and the source is written as an empty value.
 */
package ir.cyvimex.new_room_registration

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import navigation2.navigateToUri
import navigation2.replaceUrlArg
import navigation2.SourceScreen

class OpenSourceScreenAction(
    private val fragment: NewBradaDorFragment,
) : (Long) -> Unit {
    override fun invoke(roomId: Long) {
        val source = SourceScreen.unspecified

        fragment.findNavController().navigateToUri(
            Uri.parse(
                replaceUrlArg(
                    fragment.requireContext().getString(R.string.navUri_sourceRoom),
                    "extraData",
                    // The screen arguments travel in the link as a Base64-encoded parcel
                    run {
                        val parcel = Parcel.obtain()

                        // The receiving side reads fields in exactly this order, so inserting,
                        // removing or reordering a write shifts every field after it.
                        parcel.writeLong(roomId)
                        parcel.writeInt(0)
                        parcel.writeSerializable(null)
                        parcel.writeSerializable(null)
                        parcel.writeString(null)
                        parcel.writeString(null)
                        parcel.writeString(null)
                        parcel.writeString(null)
                        parcel.writeString(null)
                        parcel.writeSerializable(source)

                        val bytes = parcel.marshall()

                        // The bytes were already taken by marshall, so recycling here does not
                        // affect the encoded string.
                        parcel.recycle()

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
