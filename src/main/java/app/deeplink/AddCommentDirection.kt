/*
 * Holds the room and booking ids of a navigation target for adding a comment. It renders a
 * deep-link Uri by filling both ids into a string-resource template, and it round-trips through a
 * Parcel as two longs.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ir.cyvimex.app.R
import navigation2.replaceUrlArg

data class AddCommentDirection(
    val roomId: Long,
    val bookingId: Long,
) : Direction {

    /**
     * Reads the fields in the order writeToParcel writes them; swapping the two reads would
     * silently exchange the ids.
     */
    constructor(parcel: Parcel) : this(
        roomId = parcel.readLong(),
        bookingId = parcel.readLong()
    )

    override fun toUri(context: Context): Uri {
        val template = context.getString(R.string.deep_link_add_comment)
            .replaceUrlArg("roomId", roomId.toString())
            .replaceUrlArg("bookingId", bookingId.toString())
        return Uri.parse(template)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeLong(bookingId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddCommentDirection> {
        override fun createFromParcel(parcel: Parcel): AddCommentDirection {
            return AddCommentDirection(parcel)
        }

        override fun newArray(size: Int): Array<AddCommentDirection?> {
            return arrayOfNulls(size)
        }
    }
}
