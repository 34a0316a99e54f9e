package directions

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.util.Base64
import app.deeplink.PlpScreen
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the search result screen's link for [args], as the search flow
 * opens it (`deeplink_search` with the request as a URL-safe base64 parcel in `extraData`).
 */
class SearchResultDirections(private val args: PlpScreen.SearchRequest) {
    fun toDeepLink(context: Context): Uri {
        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        val extraData = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP or Base64.URL_SAFE)
        parcel.recycle()
        return Uri.parse(context.getString(R.string.deeplink_search)).buildUpon()
            .appendQueryParameter("extraData", extraData).build()
    }
}
