/*
 * Opens the video player route for a room's video. It packs the video URL and room name into a
 * Parcel, builds a deep link from it with DeepLinkEncoder and navigates the fragment's
 * NavController there through NavigationHelper.
 */
package ir.cyvimex.search.result

import android.os.Parcel
import androidx.navigation.fragment.findNavController
import deeplink.DeepLinkEncoder
import navigation2.NavigationHelper
import ir.cyvimex.app.R

class ShareVideoSender(private val fragment: SearchResultFragment) :
    (String, String) -> Unit {
    override fun invoke(roomName: String, videoUrl: String) {
        val navController = fragment.findNavController()
        val fragmentTag = fragment.requireContext().getString(R.string.video_player_route)
        // Parcel data is read back in the order written, so any reader must take videoUrl first
        // and roomName second.
        val extraData = Parcel.obtain().apply {
            writeString(videoUrl)
            writeString(roomName)
        }

        NavigationHelper.navigate(
            navController,
            DeepLinkEncoder.withParcelParam(extraData, 10, "encodeToString(...)", fragmentTag, "extraData")
        )
    }
}
