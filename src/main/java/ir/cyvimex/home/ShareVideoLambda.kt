/*
 * Callback that navigates to a destination for a room's video, using a URL template from a string
 * resource. It writes the video URL and room name into a Parcel, marshals and encodes it, and puts
 * the result in the extraData slot of the template.
 */
package ir.cyvimex.home

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import navigation2.navigateToUri
import navigation2.replaceUrlArg

class ShareVideoLambda(
    private val fragment: HomeFragment,
) : Function2<String, String, Unit> {
    override fun invoke(roomName: String, videoUrl: String) {
        val navController = fragment.findNavController()
        val template: String = fragment.requireContext().getString(0x7f12029c)
        // Destination arguments are passed as a URL-safe, unwrapped Base64 parcel in "extraData".
        val parcel = Parcel.obtain()
        // The URL is written before the name even though the parameters arrive the other way
        // round.
        parcel.writeString(videoUrl)
        parcel.writeString(roomName)
        val bytes: ByteArray = parcel.marshall()
        // Recycling happens after marshall has copied the data out.
        parcel.recycle()
        val encoded: String = Base64.encodeToString(bytes, 10)
        navController.navigateToUri(Uri.parse(replaceUrlArg(template, "extraData", encoded)))
    }
}
