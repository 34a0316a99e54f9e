/*
 * Holds the two navigation arguments of the hosting detail screen and rebuilds them from a Bundle,
 * where both keys are required.
 */
package cyvetia

import android.os.Bundle
import androidx.navigation.NavArgs

data class CyveTiaFragmentArgs(
    val bookingId: Long,
    val showRejections: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CyveTiaFragmentArgs {
            // Sets the class loader before reading, so the bundle can unparcel its contents with
            // this module's classes.
            bundle.classLoader = CyveTiaFragmentArgs::class.java.classLoader
            val __bookingId : Long
            // containsKey is checked first because getLong returns 0 for a missing key rather than
            // failing. In the same way, getBoolean would silently return false.
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getLong("bookingId")
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            val __showRejections : Boolean
            if (bundle.containsKey("showRejections")) {
                __showRejections = bundle.getBoolean("showRejections")
            } else {
                throw IllegalArgumentException("Required argument \"showRejections\" is missing and does not have an android:defaultValue")
            }
            return CyveTiaFragmentArgs(__bookingId, __showRejections)
        }
    }
}
