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

    @JvmStatic
    fun writeDate(dest: Parcel, value: java.util.Date?) {
        dest.writeValue(value?.time)
    }

    @JvmStatic
    fun readDate(parcel: Parcel): java.util.Date? =
        (parcel.readValue(Long::class.java.classLoader) as Long?)?.let { java.util.Date(it) }
}
