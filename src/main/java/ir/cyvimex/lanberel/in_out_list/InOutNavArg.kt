/*
 * Parcelable nav argument holding the target date and the In/Out category, with In as the default.
 * writeToParcel writes the date through ObjectUtils and then an int code, and the parcel
 * constructor reads them back in that same order.
 */
package ir.cyvimex.lanberel.in_out_list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ir.cyvimex.lanberel.in_out_list.InOutState.InOutCategory
import app.common.ObjectUtils
import java.util.Date

@Keep
data class InOutNavArg(
    val targetDate: Date,
    val category: InOutCategory = InOutCategory.In,
) : Parcelable {

    /**
     * The date read is asserted non-null with !!, so a parcel without a date throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        ObjectUtils.readDate(parcel)!!,
        when (val type = parcel.readInt()) {
            1 -> InOutCategory.In
            2 -> InOutCategory.Out
            else -> throw IllegalStateException("unknown type=$type")
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ObjectUtils.writeDate(parcel, targetDate)
        parcel.writeInt(
            when (category) {
                InOutCategory.In -> 1
                InOutCategory.Out -> 2
            }
        )
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InOutNavArg> {
        override fun createFromParcel(parcel: Parcel): InOutNavArg = InOutNavArg(parcel)
        override fun newArray(size: Int): Array<InOutNavArg?> = arrayOfNulls(size)
    }
}
