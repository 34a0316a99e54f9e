/*
 * Parcels a list of possibly null dates as a count followed by each date in order.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import parcel.readDate
import parcel.writeDate

data class CanceledInfoArg(val days: List<Date?>) : Parcelable {
    class CanceledInfoArgCreator : Parcelable.Creator<CanceledInfoArg> {
        override fun createFromParcel(parcel: Parcel): CanceledInfoArg =
            CanceledInfoArg(MutableList(parcel.readInt()) { parcel.readDate() })

        override fun newArray(size: Int): Array<CanceledInfoArg?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(days.size)
        for (index in days) {
            parcel.writeDate(index)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CanceledInfoArgCreator()
    }
}
