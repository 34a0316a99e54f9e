package app.common

import android.os.Parcel

/**
 * Parcel helpers for values that may be absent: each is written with writeValue, so a null reads
 * back as null.
 */
object ObjectUtils {

    @JvmStatic
    fun writeNullableBoolean(dest: Parcel, value: Boolean?) {
        dest.writeValue(value)
    }

    @JvmStatic
    fun readNullableBoolean(parcel: Parcel): Boolean? =
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?

    @JvmStatic
    fun readInteger(parcel: Parcel): Int? =
        parcel.readValue(Int::class.java.classLoader) as Int?
}
