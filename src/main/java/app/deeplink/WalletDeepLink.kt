/*
 * Represents the wallet screen as a stateless link that maps to a fixed string resource and is
 * recognised in incoming links.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ir.cyvimex.app.R

class WalletDeepLink : Direction, Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The constant 1 carries no data. createFromParcel reads it and throws it away, so the parcel
     * position stays in step with what was written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<WalletDeepLink> {
        override fun createFromParcel(parcel: Parcel): WalletDeepLink {
            parcel.readInt()
            return WalletDeepLink()
        }

        override fun newArray(size: Int) = arrayOfNulls<WalletDeepLink>(size)
    }

    override fun toUri(context: Context): Uri = Uri.parse(context.getString(R.string.deeplink_wallet))

    class WalletDeepLinkParser : Direction.DirectionParser<Direction> {
        override fun parse(uri: Uri): Direction? {
            // Either a host of "payment" or a path starting with "/wallet" matches, regardless of
            // letter case, and both give a new WalletDeepLink.
            return when {
                uri.host.equals("payment", true) -> WalletDeepLink()
                uri.path?.startsWith("/wallet", true) ?: false -> WalletDeepLink()
                else -> null
            }
        }
    }
}
