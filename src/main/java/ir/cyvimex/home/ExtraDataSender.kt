/*
 * Navigates to a deep link read from a string resource, passing a small marshalled Parcel as an
 * extra query parameter; the parcel is built, encoded and recycled within this one call.
 */
package ir.cyvimex.home

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import app.model.EmptySerializable
import navigation2.navigateToUri

class ExtraDataSender(private val fragment: HomeFragment) : (EmptySerializable) -> Unit {
    override fun invoke(it: EmptySerializable) {
        val navController = fragment.findNavController()
        val deepLink = fragment.requireContext().getString(2131886711)
        val parcel = Parcel.obtain()
        parcel.writeInt(1)
        parcel.writeInt(1)
        // The parcel bytes travel as a URL-safe Base64 "extraData" query parameter
        val extraData = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP)
        // Recycling comes after marshall, whose returned byte array is already encoded and no
        // longer depends on the parcel.
        parcel.recycle()
        navController.navigateToUri(
            Uri.parse(deepLink).buildUpon().appendQueryParameter("extraData", extraData).build()
        )
    }
}
