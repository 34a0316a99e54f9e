package app.util.parcel

import android.os.Parcel
import app.common.result.UInt

/** The next value of the parcel, a price written as a double; null when a null was written. */
fun Parcel.readNullablePrice(): UInt? =
    (readValue(Double::class.java.classLoader) as Double?)?.let { UInt(it.toInt()) }
