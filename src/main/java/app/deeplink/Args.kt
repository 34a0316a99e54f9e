/*
 * Carries an optional room id and active flag through a Parcel. Each value is preceded by a 1/0
 * presence marker so that nulls survive the round trip. The creator reads the fields in exactly
 * the order writeToParcel writes them.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class Args(val roomId: Long?, val isActive: Boolean?) : Parcelable {
    constructor() : this(null, null)

    class ArgsCreator : Parcelable.Creator<Args> {
        override fun createFromParcel(parcel: Parcel): Args = Args(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: roomId 5 with isActive null writes 1, then 5L, then 0.
        roomId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        isActive?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
    }
}
