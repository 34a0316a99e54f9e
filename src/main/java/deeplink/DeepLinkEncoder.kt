package deeplink

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import navigation2.replaceUrlArg

/** Puts a parceled argument into a link: the parcel's bytes, Base64-encoded, as the link's argument. */
object DeepLinkEncoder {
    /**
     * Marshals and recycles [parcel], encodes its bytes with the Base64 [flags] and puts them in
     * [url] as [argName]; [label] only names the value.
     */
    fun withParcelParam(parcel: Parcel, flags: Int, label: String, url: String, argName: String): Uri {
        val bytes = parcel.marshall()
        parcel.recycle()
        val value = Base64.encodeToString(bytes, flags)
        return Uri.parse(replaceUrlArg(url, argName, value))
    }
}
