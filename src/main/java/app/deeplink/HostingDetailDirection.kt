/*
 * A navigation target for one booking's hosting detail, holding the booking id and the rejection
 * flag. toUri passes both as text (e.g. "42", "true") to replaceUrlArg under bookingId and
 * showRejections. The parcel holds the id, then the flag, and createFromParcel reads them in that
 * order.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import navigation2.replaceUrlArg
import parceling.readBool
import parceling.writeBool
import ir.cyvimex.app.R

data class HostingDetailDirection(val bookingId: Long, val showRejectionOptions: Boolean) : Direction {
    class HostingDetailDirectionCreator : Parcelable.Creator<HostingDetailDirection> {
        override fun createFromParcel(parcel: Parcel): HostingDetailDirection =
            HostingDetailDirection(parcel.readLong(), parcel.readBool()!!)

        override fun newArray(size: Int): Array<HostingDetailDirection?> = arrayOfNulls(size)
    }

    override fun toUri(context: Context): Uri = context.run {
        val base64: String =
            getString(R.string.app_deep_link__booking_detail)
                .replaceUrlArg("bookingId", bookingId.toString())
                .replaceUrlArg("showRejections", showRejectionOptions.toString())
        Uri.parse(base64)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeLong(bookingId)
        writeBool(showRejectionOptions)
    }

    companion object {
        @JvmField
        val CREATOR = HostingDetailDirectionCreator()
    }
}
