/*
 * A callback that opens a room's screen from the search flow. It writes the room arguments into a
 * parcel, encodes the parcel as URL-safe base64, and navigates to the room deep link with it as
 * extraData, the same scheme the fragment uses for search results.
 */
package ir.cyvimex.search.searchflow

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import ir.cyvimex.app.R
import navigation2.SourceScreen
import navigation2.navigateToUri

class SearchResultDeepLinkAction(
    private val fragment: SearchFlowFragment,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        val sourceScreen = SourceScreen.unspecified
        val navController = fragment.findNavController()
        val deepLink = fragment.requireContext().getString(R.string.deeplink_room)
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
        // The order of these writes is the format the reading side expects; reordering or dropping
        // one shifts every later field.
        parcel.writeSerializable(sourceScreen)
        val bytes = parcel.marshall()
        parcel.recycle()
        val extraData = Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.URL_SAFE)
        navController.navigateToUri(
            Uri.parse(deepLink).buildUpon().appendQueryParameter("extraData", extraData).build(),
            navOptions {
                launchSingleTop = true
            },
        )
    }
}
