/*
 * Navigation arguments for the profile management screen, holding the tab index to open.
 */
package profile.management

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileManagementFragmentArgs(
    val tabIndex: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileManagementFragmentArgs {
            // Sets the bundle's class loader to this class's loader before the bundle is read.
            bundle.classLoader = ProfileManagementFragmentArgs::class.java.classLoader
            // tabIndex has no default value, so a bundle without the key makes fromBundle throw
            // IllegalArgumentException instead of returning an instance.
            val tabIndex: Int = if (bundle.containsKey("tabIndex")) {
                bundle.getInt("tabIndex")
            } else {
                throw IllegalArgumentException("Required argument \"tabIndex\" is missing and does not have an android:defaultValue")
            }

            return ProfileManagementFragmentArgs(tabIndex)
        }
    }
}
