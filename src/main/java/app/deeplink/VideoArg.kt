/*
 * Parcels a required video URL and an optional title, written and read back in that order.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class VideoArg(val videoUrl: String, val title: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "Arg(videoUrl=$videoUrl, title=$title)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(videoUrl)
            writeString(title)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoArg> {
            override fun createFromParcel(parcel: Parcel): VideoArg {
                // videoUrl is never null when written, so a parcel produced by writeToParcel
                // yields a non-null string here and the !! below passes.
                val url = parcel.readString()
                val title = parcel.readString()
                return VideoArg(url!!, title)
            }

            override fun newArray(size: Int): Array<out VideoArg?> {
                return arrayOfNulls(size)
            }
        }
    }
}
