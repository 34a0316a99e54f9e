/*
 * Turns a room-detail destination into a deep link and back again. RoomDetailArg holds the room id
 * plus optional booking, tracking and source fields, and flattens them into a Parcel. toUri
 * Base64-encodes that parcel into the link, while RoomDetailDirectionParser rebuilds the argument
 * from the path and query of an incoming link. The direction writes nothing but the argument's
 * fields, so its CREATOR hands the parcel straight to RoomDetailArg.CREATOR.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import dates.DateFormats
import encoding.ParcelEncoder
import navigation2.SourceScreen
import java.util.Date
import ir.cyvimex.app.R

data class RoomDetailDirection(val arg: RoomDetailArg) : Direction, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        arg.writeToParcel(dest, flags)
    }

    override fun toUri(context: Context): Uri {
        val pattern = context.getString(R.string.deeplink_room)
        val data = arg
        // The argument is written to a parcel and embedded in the link as "extraData"
        val parcel = Parcel.obtain()
        // The filled parcel is passed to ParcelEncoder along with URL-safe, unwrapped Base64
        // flags, the link pattern and the query name, and ParcelEncoder builds the Uri.
        data.writeToParcel(parcel, 0)
        return ParcelEncoder.encodeToUri(
            parcel,
            Base64.URL_SAFE or Base64.NO_WRAP,
            "encodeToString(...)",
            pattern,
            "extraData"
        )
    }

    data class RoomDetailArg(
        val roomId: Long,
        val selectedPersonCount: Int? = null,
        val selectedCheckIn: Date? = null,
        val selectedCheckOut: Date? = null,
        val safarmarketId: String? = null,
        val utmSource: String? = null,
        val utmMedium: String? = null,
        val utmTerm: String? = null,
        val mediaUrl: String? = null,
        val sourceScreen: SourceScreen = SourceScreen.unspecified
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Fields are written in a fixed order that createFromParcel reads back exactly. Adding,
         * removing or reordering a field without changing the reader shifts every later value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(roomId)
            // Presence flag, followed by the value when present
            if (selectedPersonCount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(selectedPersonCount)
            }
            // Dates go through Java serialization, so a null date is stored and read back as null.
            dest.writeSerializable(selectedCheckIn)
            dest.writeSerializable(selectedCheckOut)
            dest.writeString(safarmarketId)
            dest.writeString(utmSource)
            dest.writeString(utmMedium)
            dest.writeString(utmTerm)
            dest.writeString(mediaUrl)
            dest.writeSerializable(sourceScreen)
        }

        companion object CREATOR : Parcelable.Creator<RoomDetailArg> {
            /**
             * A null person count is stored as a single 0, and a count of 3 is stored as 1 then 3.
             * The reader takes the flag first and reads the second int only when the flag is
             * nonzero. sourceScreen is never null when written, so its cast needs no null check.
             */
            override fun createFromParcel(parcel: Parcel) = RoomDetailArg(
                roomId = parcel.readLong(),
                selectedPersonCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                selectedCheckIn = parcel.readSerializable() as Date?,
                selectedCheckOut = parcel.readSerializable() as Date?,
                safarmarketId = parcel.readString(),
                utmSource = parcel.readString(),
                utmMedium = parcel.readString(),
                utmTerm = parcel.readString(),
                mediaUrl = parcel.readString(),
                sourceScreen = parcel.readSerializable() as SourceScreen
            )

            override fun newArray(size: Int) = arrayOfNulls<RoomDetailArg>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomDetailDirection> {
            override fun createFromParcel(parcel: Parcel) =
                RoomDetailDirection(RoomDetailArg.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<RoomDetailDirection>(size)
        }
    }

    class RoomDetailDirectionParser : Direction.DirectionParser<Direction> {
        /**
         * A link is accepted only when its path begins with "/room" and its last segment parses as
         * a Long; otherwise the result is null. For example, "/room/42?person=2&checkIn=bad" gives
         * room 42, two persons and no check-in date.
         */
        override fun parse(uri: Uri): Direction? {
            val path = uri.path
            val isValid =
                path?.startsWith("/room") ?: false && uri.lastPathSegment?.toLongOrNull() != null
            return if (isValid) {
                val personCount = uri.getQueryParameter("person")?.toIntOrNull()
                // runCatching turns a date that DateFormats.dateFormat cannot parse into null
                // instead of an exception, and a missing parameter skips parsing entirely.
                val checkIn = uri.getQueryParameter("checkIn")?.runCatching {
                    DateFormats.dateFormat.parse(this)
                }?.getOrNull()
                val checkOut = uri.getQueryParameter("checkOut")?.runCatching {
                    DateFormats.dateFormat.parse(this)
                }?.getOrNull()
                // The !! on the last segment runs only after isValid has confirmed that it parses
                // as a Long. Arguments built here are marked SourceScreen.direct and leave
                // mediaUrl at its default of null.
                RoomDetailDirection(
                    RoomDetailArg(
                        roomId = uri.lastPathSegment!!.toLong(),
                        selectedPersonCount = personCount,
                        selectedCheckIn = checkIn,
                        selectedCheckOut = checkOut,
                        safarmarketId = uri.getQueryParameter("safarmarketId"),
                        utmSource = uri.getQueryParameter("utm_source"),
                        utmMedium = uri.getQueryParameter("utm_medium"),
                        utmTerm = uri.getQueryParameter("utm_term"),
                        sourceScreen = SourceScreen.direct
                    )
                )
            } else {
                null
            }
        }
    }
}
