package parceling

import android.os.Parcel

/** A nullable Boolean in a parcel: -1 for null, 0 for false, 1 for true. */
fun Parcel.writeBool(value: Boolean?) {
    writeInt(if (value == null) -1 else if (value) 1 else 0)
}

fun Parcel.readBool(): Boolean? = when (readInt()) {
    -1 -> null
    0 -> false
    else -> true
}
