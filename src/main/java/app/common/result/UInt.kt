package app.common.result

import android.os.Parcel
import android.os.Parcelable

/**
 * An unsigned 32-bit integer that can be written to a [Parcel].
 */
@JvmInline
value class UInt(val value: Int) : Comparable<UInt>, Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UInt> = UIntCreator()
    }

    // Unsigned comparison by flipping the sign bit
    override fun compareTo(other: UInt): Int =
        Integer.compare(value xor Int.MIN_VALUE, other.value xor Int.MIN_VALUE)

    /**
     * Masking to the low 32 bits of a Long prints the unsigned value, so -1 prints as 4294967295.
     */
    override fun toString(): String = (value.toLong() and 0xFFFFFFFFL).toString(10)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    private class UIntCreator : Parcelable.Creator<UInt> {
        override fun createFromParcel(source: Parcel): UInt = UInt(source.readInt())
        override fun newArray(size: Int): Array<UInt?> = arrayOfNulls(size)
    }
}
