/*
 * Callback that navigates from the home screen to a destination for a room, using a URL template
 * from a string resource. It packs the room id and the source screen into a Parcel, marshals and
 * encodes it, and puts the result in the extraData slot of the template.
 */
package ir.cyvimex.home

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import navigation2.navigateToUri
import navigation2.replaceUrlArg
import navigation2.SourceScreen

class ShareListingLambda(
    private val fragment: HomeFragment,
) : Function1<Long, Unit> {
    override fun invoke(roomId: Long) {
        val sourceScreen: SourceScreen = SourceScreen.home
        val navController = fragment.findNavController()
        val template: String = fragment.requireContext().getString(0x7f120291)
        // Destination arguments are passed as a URL-safe, unwrapped Base64 parcel in "extraData".
        val parcel = Parcel.obtain()
        // Parcel fields are positional, so the count and order of writes here set the argument
        // layout.
        parcel.writeLong(roomId)
        // Apart from roomId and the source screen, each slot is written as zero or null.
        parcel.writeInt(0)
        parcel.writeSerializable(null)
        parcel.writeSerializable(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeString(null)
        parcel.writeSerializable(sourceScreen)
        val bytes: ByteArray = parcel.marshall()
        // Recycling happens after marshall has copied the data out.
        parcel.recycle()
        val encoded: String = Base64.encodeToString(bytes, 10)
        navController.navigateToUri(Uri.parse(replaceUrlArg(template, "extraData", encoded)))
    }
}
