package pricing

import android.os.Parcel
import app.common.result.UInt
import kotlinx.parcelize.Parceler

/**
 * Writes a price (the amount in whole units) into a Parcel and reads it back.
 */
object PriceParceler : Parceler<UInt> {
    override fun create(parcel: Parcel): UInt = UInt(parcel.readInt())

    override fun UInt.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }
}
