/*
 * Deep-link targets render themselves as a Uri; parsers map a Uri back, or return null.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Parcelable

interface Direction : Parcelable {
    fun toUri(context: Context): Uri

    interface DirectionParser<T : Direction> {
        fun parse(uri: Uri): T?
    }
}
