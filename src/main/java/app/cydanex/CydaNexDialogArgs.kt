/*
 * Holds navigation arguments for a dialog: one required boolean flag, read from a Bundle.
 */
package app.cydanex

import android.os.Bundle
import androidx.navigation.NavArgs

data class CydaNexDialogArgs(
    val isFromTickets: Boolean,

) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CydaNexDialogArgs {
            // The class loader is set before any read so that the bundle can unparcel its
            // contents.
            bundle.classLoader = CydaNexDialogArgs::class.java.classLoader
            val __isFromTickets: Boolean
            if (bundle.containsKey("isFromTickets")) {
                __isFromTickets = bundle.getBoolean("isFromTickets")
            } else {
                // The flag has no default, so a bundle without the key fails here instead of
                // yielding false.
                throw IllegalArgumentException("Required argument \"isFromTickets\" is missing and does not have an android:defaultValue")
            }
            return CydaNexDialogArgs(__isFromTickets)
        }
    }
}
