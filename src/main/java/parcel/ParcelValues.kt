package parcel

import android.os.Parcel
import java.util.Date

/** A nullable date in a parcel, as its time in milliseconds through writeValue (null stays null). */
fun Parcel.writeDate(date: Date?) {
    writeValue(date?.time)
}

fun Parcel.readDate(): Date? = (readValue(Long::class.java.classLoader) as Long?)?.let(::Date)

/** A nullable Int written with writeValue. */
fun Parcel.readNullableInt(): Int? = readValue(Int::class.java.classLoader) as Int?
