/*
 * Wraps booking data as a deep-link target that can become a Uri, be parsed back from one, or pass
 * through a Parcel. The data is a sealed Serializable type, so parcelling goes through Java
 * serialization in both directions. toUri embeds the serialized data into the booking link
 * template. Parsing recognises only a booking id in the link's last path segment.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Date
import navigation2.SourceScreen
import navigation2.replaceUrlArg
import ir.cyvimex.app.R

data class BookingDirection(
    val arg: BookingData
) : Direction {
    /**
     * Every field, including SourceScreen and the Date values, has to serialize for toUri and
     * writeToParcel to succeed.
     */
    sealed class BookingData : Serializable {
        data class WithId(val bookingId: Long, val sourceScreen: SourceScreen) : BookingData()

        data class WithInfo(
            val roomId: Long,
            val personCount: Int,
            val extraPersonCount: Int,
            val checkIn: Date,
            val checkOut: Date
        ) : BookingData()
    }

    override fun toUri(context: Context): Uri = context.run {
        // The booking data travels as URL-safe Base64 of its Java-serialized form
        val base64: String =
            getString(R.string.app_deep_link__booking)
                .replaceUrlArg("extraData", ByteArrayOutputStream().use { stream ->
                    ObjectOutputStream(stream).use { it.writeObject(arg) }
                    Base64.encodeToString(stream.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
                })
        Uri.parse(base64)
    }

    class BookingDirectionParser : Direction.DirectionParser<BookingDirection> {
        override fun parse(uri: Uri): BookingDirection? = uri.scheme.equals("roomhub", ignoreCase = true).takeIf { it }
            ?.let {
                uri.host.equals("booking", ignoreCase = true).takeIf { it }?.let {
                    uri.lastPathSegment?.toLongOrNull()?.let {
                        BookingData.WithId(it, SourceScreen.direct)
                    }
                }

            }
            ?.let { BookingDirection(it) }
    }

    class BookingDirectionCreator : Parcelable.Creator<BookingDirection> {
        override fun createFromParcel(parcel: Parcel): BookingDirection =
            BookingDirection(parcel.readSerializable() as BookingData)

        override fun newArray(size: Int): Array<BookingDirection?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(arg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDirection> = BookingDirectionCreator()
    }
}
