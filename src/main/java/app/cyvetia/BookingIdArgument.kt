/*
 * Reads the required bookingId navigation argument from a CyveTiaFragment's arguments bundle. It
 * also checks that showRejections is present and throws for any other fragment type.
 */
package app.cyvetia

import androidx.fragment.app.Fragment
import cyvetia.CyveTiaFragmentArgs
import ir.cyvimex.cyvetia.CyveTiaFragment

class BookingIdArgument(val fragment: Fragment) {
    /**
     * Computed on every read with nothing cached, so each access checks the bundle again and
     * throws IllegalArgumentException from require when a key is missing.
     */
    val bookingId: Long
        get() = when (val fragment = fragment) {
            is CyveTiaFragment -> {
                // Both navigation arguments are required, even though only bookingId is used here.
                val bundle = fragment.requireArguments()
                // The bundle's class loader is set before any value is read from it.
                bundle.classLoader = CyveTiaFragmentArgs::class.java.classLoader
                require(bundle.containsKey("bookingId")) {
                    "Required argument \"bookingId\" is missing and does not have an android:defaultValue"
                }
                val bookingId = bundle.getLong("bookingId")
                require(bundle.containsKey("showRejections")) {
                    "Required argument \"showRejections\" is missing and does not have an android:defaultValue"
                }
                bundle.getBoolean("showRejections")
                bookingId
            }

            else -> throw IllegalStateException("getting bookingId is not supported in $fragment")
        }
}
