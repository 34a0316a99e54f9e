package route

import android.os.Parcel
import android.util.Base64
import ir.cyvimex.search.searchflow.SearchFlowArgs

/**
 * The route of the search flow's date picker step for [SearchFlowArgs]: the args as a parcel in
 * URL-safe Base64 in the route's extraData slot ("date-picker-screen/extraData={extraData}"),
 * which the step reads back with NavArgParser.
 */
object RouteEncoder {
    fun encode(args: SearchFlowArgs): String = "date-picker-screen/extraData=" + encodeArgs(args)

    /** The args' parcel bytes in URL-safe Base64 without line breaks. */
    fun encodeArgs(args: SearchFlowArgs): String {
        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
