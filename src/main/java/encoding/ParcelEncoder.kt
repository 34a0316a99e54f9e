package encoding

import android.net.Uri
import android.os.Parcel
import android.util.Base64

/** Carries a parcelled argument inside a deep link. */
object ParcelEncoder {
    /**
     * The bytes of [parcel] in Base64 (with [flags]) as the query parameter [name] of [pattern].
     * The parcel is recycled. [message] names the encoding when it yields nothing.
     */
    fun encodeToUri(parcel: Parcel, flags: Int, message: String, pattern: String, name: String): Uri {
        val encoded = checkNotNull(Base64.encodeToString(parcel.marshall(), flags)) { message }
        parcel.recycle()
        return Uri.parse(pattern).buildUpon().appendQueryParameter(name, encoded).build()
    }
}
