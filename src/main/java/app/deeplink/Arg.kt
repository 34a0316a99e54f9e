/*
 * Wraps one optional Boolean and parcels it as a presence flag, followed by the value only when it
 * is present.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

data class Arg(val isInternalLogin: Boolean? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val isInternalLogin = isInternalLogin
        // Encoding: null writes 0, true writes 1 then 1, and false writes 1 then 0, which matches
        // the two reads in createFromParcel.
        if (isInternalLogin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isInternalLogin) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Arg> {
        override fun createFromParcel(parcel: Parcel) =
            Arg(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<Arg>(size)
    }
}
