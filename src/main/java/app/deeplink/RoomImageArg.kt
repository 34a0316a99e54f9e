/*
 * Carries a room id, an optional title and an optional image URL through a Parcel, writing the
 * three fields in the order CREATOR reads them back. Null strings pass through writeString and
 * readString unchanged.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class RoomImageArg(
    val roomId: Long,
    val title: String?,
    val imageUrl: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "Arg(roomId=$roomId, title=$title, imageUrl=$imageUrl)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<RoomImageArg> {
        override fun createFromParcel(parcel: Parcel) = RoomImageArg(
            roomId = parcel.readLong(),
            title = parcel.readString(),
            imageUrl = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RoomImageArg>(size)
    }
}
