/*
 * Bundles a room's details with the guest's tentative selection (person count, check-in and
 * check-out dates, nightly flag) so they can travel through a Parcel. The parcel carries no field
 * names, so writeToParcel and createFromParcel must list the fields in exactly the same order.
 * Nullable values are handled in three ways: a presence flag, a parcelable null marker, or a
 * nullable serializable.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import app.common.result.TimeOfDay
import app.common.result.UInt
import java.util.Date

data class BookingCheckArgs(
    val roomId: Long,
    val roomName: String,
    val imageUrl: String?,
    val personCapacity: Int,
    val extraPersonCapacity: Int,
    val checkInTime: TimeOfDay?,
    val checkOutTime: TimeOfDay?,
    val fullTimeReception: Boolean,
    val candidatePrice: UInt,
    val candidateDiscounterPrice: UInt,
    val selectedPersonCount: Int?,
    val selectedCheckIn: Date?,
    val selectedCheckOut: Date?,
    val nightlyStatus: Boolean?
) : Parcelable {

    /**
     * Any field added here needs a matching read at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(roomId)
        writeString(roomName)
        writeString(imageUrl)
        writeInt(personCapacity)
        writeInt(extraPersonCapacity)
        writeParcelable(checkInTime, flags)
        writeParcelable(checkOutTime, flags)
        // Booleans are stored as ints, with 1 for true and 0 for false.
        writeInt(if (fullTimeReception) 1 else 0)
        writeParcelable(candidatePrice, flags)
        writeParcelable(candidateDiscounterPrice, flags)
        // A nullable Int takes one or two ints: 0 for null, or 1 followed by the value, so a count
        // of 0 still reads back as 0 rather than null.
        if (selectedPersonCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(selectedPersonCount)
        }
        writeSerializable(selectedCheckIn)
        writeSerializable(selectedCheckOut)
        if (nightlyStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (nightlyStatus) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingCheckArgs> {
        override fun createFromParcel(parcel: Parcel): BookingCheckArgs {
            // roomName and both prices are non-null in the type, so their reads are asserted with
            // !! and a malformed parcel throws here.
            return BookingCheckArgs(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(BookingCheckArgs::class.java.classLoader),
                parcel.readParcelable(BookingCheckArgs::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readParcelable<UInt>(BookingCheckArgs::class.java.classLoader)!!,
                parcel.readParcelable<UInt>(BookingCheckArgs::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BookingCheckArgs?> {
            return arrayOfNulls(size)
        }
    }
}
