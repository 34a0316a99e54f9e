/*
 * Targets a booking's conversation by id. It renders the id into the conversation link template,
 * parses it from host or guest chat paths, and parcels it as one long.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import navigation2.replaceUrlArg
import ir.cyvimex.app.R

data class ConversationDirection(val bookingId: Long) : Direction {
    class ConversationDirectionCreator : Parcelable.Creator<ConversationDirection> {
        override fun createFromParcel(parcel: Parcel): ConversationDirection =
            ConversationDirection(parcel.readLong())

        override fun newArray(size: Int): Array<ConversationDirection?> = arrayOfNulls(size)
    }

    override fun toUri(context: Context): Uri = context.run {
        val base64: String =
            getString(R.string.app_deep_link__conversation).replaceUrlArg("bookingId", bookingId.toString())
        Uri.parse(base64)
    }

    class ConversationDirectionParser : Direction.DirectionParser<ConversationDirection> {
        override fun parse(uri: Uri): ConversationDirection? {
            // takeIf { it } turns false into null, so each check passes only when the path really
            // starts with that prefix. Matching is case-sensitive.
            if (uri.path?.startsWith("/profile/host/chat", ignoreCase = false)?.takeIf { it } != null
                || uri.path?.startsWith("/profile/guest/chat", ignoreCase = false)?.takeIf { it } != null) {
                // Example: /profile/guest/chat/42 gives ConversationDirection(42), while a
                // non-numeric final segment gives null.
                return uri.lastPathSegment?.let {
                    it.toLongOrNull()?.let { ConversationDirection(it) }
                }
            } else return null
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Read back by readLong in the creator.
        parcel.writeLong(bookingId)
    }

    companion object {
        @JvmField
        val CREATOR = ConversationDirectionCreator()
    }
}
