/*
 * Click handler that navigates to a destination whose URL template comes from a string resource.
 * It writes a null string and a false nullable boolean into a Parcel, marshals the Parcel to
 * bytes, encodes them, and puts the result in the extraData slot of the template before
 * navigating.
 */
package ir.cyvimex.home

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import androidx.navigation.fragment.findNavController
import app.common.ObjectUtils
import navigation2.navigateToUri
import navigation2.replaceUrlArg

class HomeShareLambda(
    private val fragment: HomeFragment,
) : Function0<Unit> {
    override fun invoke() {
        val navController = fragment.findNavController()
        val template: String = fragment.requireContext().getString(0x7f120297)
        // Destination arguments are passed as a URL-safe, unwrapped Base64 parcel in "extraData".
        val parcel = Parcel.obtain()
        // Parcel data carries no field names, so the order of these writes sets the argument
        // layout.
        parcel.writeString(null)
        ObjectUtils.writeNullableBoolean(parcel, false)
        val bytes: ByteArray = parcel.marshall()
        // The Parcel is recycled only after marshall has copied its contents into bytes.
        parcel.recycle()
        val encoded: String = Base64.encodeToString(bytes, 10)
        navController.navigateToUri(Uri.parse(replaceUrlArg(template, "extraData", encoded)))
    }
}
