/*
 * Rebuilds the fragment's navigation argument from a Bundle: fromBundle checks that the "arg" key
 * exists and that InOutNavArg's class is Parcelable or Serializable, then casts the stored value
 * and rejects null with IllegalArgumentException.
 */
package app.inoutlist.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ir.cyvimex.lanberel.in_out_list.InOutNavArg
import java.io.Serializable

data class InOutListFragmentArgs(val arg: InOutNavArg) : NavArgs {

    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): InOutListFragmentArgs {
            bundle.setClassLoader(InOutListFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("arg")) throw IllegalArgumentException("Required argument \"arg\" is" + " missing and does not have an android:defaultValue")
            // This test looks at the class, not the stored value, so it fails the same way for
            // every bundle.
            if (!Parcelable::class.java.isAssignableFrom(InOutNavArg::class.java)
                && !Serializable::class.java.isAssignableFrom(InOutNavArg::class.java)
            ) throw UnsupportedOperationException(
                InOutNavArg::class.java.name + " must implement Parcelable or" + " Serializable or must be an Enum."
            )
            // A stored value of another type makes this cast throw ClassCastException before the
            // null check runs.
            val arg = bundle.get("arg") as InOutNavArg?
                ?: throw IllegalArgumentException("Argument \"arg\" is marked as non-null but was" + " passed a null value.")
            return InOutListFragmentArgs(arg)
        }
    }
}
