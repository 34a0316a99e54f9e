/*
 * A sealed parcelable target whose one variant, ByBooking, parcels only its booking id as a single
 * long, so reading and writing stay symmetric.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

sealed class BookingTarget : Parcelable {
    data class ByBooking(val bookingId: Long) : BookingTarget() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeLong(bookingId)
        }

        class ByBookingCreator : Parcelable.Creator<ByBooking> {
            /**
             * Reads back the single long that writeToParcel wrote.
             */
            override fun createFromParcel(parcel: Parcel): ByBooking = ByBooking(parcel.readLong())
            override fun newArray(size: Int): Array<ByBooking?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = ByBookingCreator()
        }
    }
}
