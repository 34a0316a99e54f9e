/*
 * Parcels a search query that may be null, together with a long-flow flag. The flag goes through
 * the nullable-Boolean helpers in ObjectUtils, so the writer and the reader must use the matching
 * pair of helpers, in the same position after the query string.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import app.common.ObjectUtils

data class SearchArg(val query: String?, val isLongFlow: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "Arg(query=$query, isLongFlow=$isLongFlow)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        ObjectUtils.writeNullableBoolean(parcel, isLongFlow)
    }

    companion object CREATOR : Parcelable.Creator<SearchArg> {
        /**
         * The !! throws if ObjectUtils.readNullableBoolean returns null, so isLongFlow must be
         * written with ObjectUtils.writeNullableBoolean.
         */
        override fun createFromParcel(parcel: Parcel) = SearchArg(
            query = parcel.readString(),
            isLongFlow = ObjectUtils.readNullableBoolean(parcel)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SearchArg>(size)
    }
}
