package app.parcel

import android.os.Parcel
import app.common.result.UInt
import app.util.parcel.readNullablePrice

/**
 * Reads back what a Parcelable wrote with Parcel.writeValue.
 */
object ParcelReader {
    /** The next value, a price written as a double (PriceConverter.toDouble); null when it is null. */
    fun readPrice(parcel: Parcel): UInt? = parcel.readNullablePrice()
}
