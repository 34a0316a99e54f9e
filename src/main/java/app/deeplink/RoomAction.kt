/*
 * Defines two room actions that can travel in a Parcel: a close action with no fields and an edit
 * action that carries a room id. Each subclass pairs its writeToParcel with a CREATOR that reads
 * the same fields back in the same order.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable

sealed class RoomAction : Parcelable {
    class RoomClose : RoomAction() {
        override fun describeContents(): Int = 0

        /**
         * Equality is by class alone because the close action holds no state, so any two instances
         * compare equal and share the class-based hash code.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            return true
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun writeToParcel(dest: Parcel, flags: Int) = Unit

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RoomClose> {
                override fun createFromParcel(parcel: Parcel) = RoomClose()
                override fun newArray(size: Int) = arrayOfNulls<RoomClose>(size)
            }
        }
    }

    data class RoomEdit(val roomId: Long) : RoomAction() {
        override fun describeContents(): Int = 0

        override fun toString(): String = "Edit(roomId=$roomId)"

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(roomId)
        }

        companion object CREATOR : Parcelable.Creator<RoomEdit> {
            override fun createFromParcel(parcel: Parcel) = RoomEdit(parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<RoomEdit>(size)
        }
    }
}
