package routes

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.util.Base64
import app.deeplink.BookingCheckArgs
import encoding.ParcelEncoder
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the booking check's route. Its link carries [args] as a parcel in
 * URL-safe Base64 in "extraData", which the booking check reads back with `NavArgParser`.
 */
class BookRoute(val args: BookingCheckArgs) {
    fun toDeepLink(context: Context): Uri {
        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        return ParcelEncoder.encodeToUri(
            parcel,
            Base64.URL_SAFE or Base64.NO_WRAP,
            "encodeToString(...)",
            context.getString(R.string.deeplink_booking_check),
            "extraData",
        )
    }
}
