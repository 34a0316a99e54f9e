/*
 * Turns a navigation Bundle into this typed argument holder; roomId is required and its absence
 * throws.
 */
package defaultpricing

import android.os.Bundle
import androidx.navigation.NavArgs

data class DefaultPricingFragmentArgs(
    val roomId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DefaultPricingFragmentArgs {
            bundle.classLoader = DefaultPricingFragmentArgs::class.java.classLoader
            val __roomId: Long
            // getLong gives 0 for an absent key, so this check is what tells a missing id from a
            // zero one.
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getLong("roomId")
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            return DefaultPricingFragmentArgs(
                roomId = __roomId
            )
        }
    }
}
