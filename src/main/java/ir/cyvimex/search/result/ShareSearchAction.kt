/*
 * On invoke, packs the current results path and a false flag into a parcel, Base64-encodes the
 * bytes URL-safe on one line, and navigates to the search share link with them as extraData.
 */
package ir.cyvimex.search.result

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import navigation.navigateToUri
import navigation.replaceUrlArg
import util.Utils

internal class ShareSearchAction(
    private val fragment: SearchResultFragment,
) : () -> Unit {

    override fun invoke() {
        val navDestinationUrl = fragment.requireContext().getString(R.string.search_share_link)
        val path = fragment.searchState.roomsStateView.value.path

        val scope = fragment.findNavController()
        val parcel = Parcel.obtain()
        // The path may be null here, and the flag written after it is always false.
        parcel.writeString(path)
        Utils.writeBoolean(parcel, false)
        val bytes = parcel.marshall()
        parcel.recycle()

        val encodeToString = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)

        scope.navigateToUri(Uri.parse(navDestinationUrl
            .replaceUrlArg("extraData", encodeToString)))
    }
}
