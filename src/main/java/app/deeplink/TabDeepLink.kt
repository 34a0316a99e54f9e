/*
 * Represents a link to a tab by its index, which is parcelled as a single int.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ir.cyvimex.app.R
import navigation2.replaceUrlArg

class TabDeepLink(val tabIndex: Int) : Direction, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tabIndex)
    }

    /**
     * The tabIndex placeholder in the deeplink_tab pattern is replaced with the index written in
     * decimal, so index 2 puts "2" into the text before it is parsed as a Uri.
     */
    override fun toUri(context: Context): Uri {
        val pattern = context.getString(R.string.deeplink_tab)
        return Uri.parse(replaceUrlArg(pattern, "tabIndex", tabIndex.toString()))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabDeepLink> {
            override fun createFromParcel(parcel: Parcel): TabDeepLink {
                return TabDeepLink(parcel.readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<TabDeepLink>(size)
        }
    }
}
