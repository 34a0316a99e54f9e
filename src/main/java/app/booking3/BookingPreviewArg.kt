/*
 * Carries the inputs of a booking preview screen as an Android Parcelable so they can be passed
 * between components. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order, because a Parcel keeps no field names. Nullable numbers and the nested analytics
 * object are each preceded by an int flag that says whether a value follows.
 */
package app.booking3

import android.os.Parcel
import android.os.Parcelable
import app.common.result.TimeOfDay
import navigation2.SourceScreen
import java.util.Date

data class BookingPreviewArg(

    val bookingId: Long? = null,

    val roomId: Long,

    val utmSource: String? = null,

    val checkInTime: TimeOfDay? = null,

    val checkOutTime: TimeOfDay? = null,

    val selectedPersonCount: Int?,

    val selectedExtraPersonCount: Int? = null,

    val selectedCheckIn: Date?,

    val selectedCheckOut: Date?,

    val roomCoreDetailInJsonFormat: String?,


    val sourceScreen: SourceScreen,

    val roomAnalyticsData: AnalyticsData?,

    val passengerId: Long? = null,

    val passengerName: String? = null,

    val passengerPhone: String? = null,


    ) : Parcelable {

    /**
     * Each write here has a matching read in createFromParcel, in the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A 0 flag alone stands for null, and a 1 flag is followed by the value: bookingId 42
            // writes 1 then 42, while null writes only 0.
            if (bookingId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(bookingId)
            }
            writeLong(roomId)
            writeString(utmSource)
            // The TimeOfDay values are written with their class information, and the reader loads
            // them back through this class's class loader.
            writeParcelable(checkInTime, flags)
            writeParcelable(checkOutTime, flags)

            if (selectedPersonCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(selectedPersonCount)
            }
            if (selectedExtraPersonCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(selectedExtraPersonCount)
            }
            // The dates and sourceScreen go through Java serialization. sourceScreen is cast back
            // without a null check, so it is expected to be present.
            writeSerializable(selectedCheckIn)
            writeSerializable(selectedCheckOut)
            writeString(roomCoreDetailInJsonFormat)
            writeSerializable(sourceScreen)
            if (roomAnalyticsData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // AnalyticsData writes its fields inline instead of through writeParcelable, so
                // the reader must call AnalyticsData.CREATOR directly on the same parcel.
                roomAnalyticsData.writeToParcel(dest, flags)
            }
            if (passengerId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(passengerId)
            }
            writeString(passengerName)
            writeString(passengerPhone)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because Android looks up a Parcelable's creator by
     * that field name.
     */
    companion object CREATOR : Parcelable.Creator<BookingPreviewArg> {
        override fun createFromParcel(parcel: Parcel): BookingPreviewArg {
            return parcel.run {
                // Named arguments are evaluated in the order they are written here, so each read
                // consumes the next value in write order. Reordering lines on either side would
                // shift every later field.
                BookingPreviewArg(
                    bookingId = if (readInt() == 0) null else readLong(),
                    roomId = readLong(),
                    utmSource = readString(),
                    checkInTime = readParcelable(BookingPreviewArg::class.java.classLoader),
                    checkOutTime = readParcelable(BookingPreviewArg::class.java.classLoader),
                    selectedPersonCount = if (readInt() == 0) null else readInt(),
                    selectedExtraPersonCount = if (readInt() == 0) null else readInt(),
                    selectedCheckIn = readSerializable() as Date?,
                    selectedCheckOut = readSerializable() as Date?,
                    roomCoreDetailInJsonFormat = readString(),
                    sourceScreen = readSerializable() as SourceScreen,
                    roomAnalyticsData = if (readInt() == 0) null else AnalyticsData.CREATOR.createFromParcel(
                        parcel
                    ),
                    passengerId = if (readInt() == 0) null else readLong(),
                    passengerName = readString(),
                    passengerPhone = readString(),
                )
            }
        }

        override fun newArray(size: Int): Array<BookingPreviewArg?> {
            return arrayOfNulls(size)
        }

    }

}
