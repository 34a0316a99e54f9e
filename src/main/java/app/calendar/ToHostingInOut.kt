/*
 * Navigation direction carrying an InOutNavArg, which it puts into the arguments Bundle under the
 * key "arg".
 */
package app.calendar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.cyvimex.lanberel.in_out_list.InOutNavArg
import java.io.Serializable

data class ToHostingInOut(
    val arg: InOutNavArg,
) : NavDirections {
    override val actionId: Int
        get() = 2131297106

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The checks test the declared class, not the instance. Parcelable is tried first, so
            // a type implementing both is stored as Parcelable. A type implementing neither throws
            // each time arguments is read.
            if (Parcelable::class.java.isAssignableFrom(InOutNavArg::class.java)) {
                result.putParcelable("arg", this.arg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InOutNavArg::class.java)) {
                result.putSerializable("arg", this.arg as Serializable)
            } else {
                throw UnsupportedOperationException(
                    InOutNavArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            return result
        }
}
