/*
 * Carries the single hostId navigation argument and rebuilds it from a Bundle. The argument is
 * required: fromBundle throws IllegalArgumentException when the key is absent, because there is no
 * default value to fall back on.
 */
package app.publicprofile

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PublicProfileFragmentArgs(
    public val hostId: Long,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PublicProfileFragmentArgs {
            // Sets the class loader before any read so the bundle unparcels its contents with this
            // class's loader.
            bundle.setClassLoader(PublicProfileFragmentArgs::class.java.classLoader)
            val __hostId : Long
            if (bundle.containsKey("hostId")) {
                // A present key is read as a Long.
                __hostId = bundle.getLong("hostId")
            } else {
                throw IllegalArgumentException("Required argument \"hostId\" is missing and does not have an android:defaultValue")
            }
            return PublicProfileFragmentArgs(__hostId)
        }
    }
}
