package ir.cyvimex.search.searchflow

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import ir.cyvimex.search.R
import navigation2.NavigationHelper
import navigation2.SourceScreen

class SearchResultDeepLinkAction(
    private val fragment: SearchFlowFragment,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        // No source screen is known here, so the unspecified value is sent.
        val sourceScreen = SourceScreen.unspecified
        val navController = fragment.findNavController()
        val deepLink = fragment.requireContext().getString(R.string.deep_link_plp)
        // Writes the room screen arguments by hand: the room id, unset options and the source screen.
        val parcel = Parcel.obtain()
        parcel.writeLong(id)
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
        parcel.recycle()
        val extraData = Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.URL_SAFE)
        NavigationHelper.navigateToUri(
            navController,
            Uri.parse(NavigationHelper.appendQueryParameter(deepLink, "extraData", extraData)),
            navOptions {
                // A repeated tap while the target is on top does not stack a second copy.
                launchSingleTop = true
            },
        )
    }
}
