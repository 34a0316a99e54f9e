/*
 * Builds typed navigation arguments from a Bundle and requires the friendNumber key to be present.
 */
package app.friends

import android.os.Bundle
import androidx.navigation.NavArgs

data class FriendsFragmentArgs(val friendNumber: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FriendsFragmentArgs {
            bundle.setClassLoader(FriendsFragmentArgs::class.java.classLoader)
            // This check comes first because getInt returns 0 for a missing key.
            if (!bundle.containsKey("friendNumber")) {
                throw IllegalArgumentException("Required argument \"friendNumber\" is missing and does not have an android:defaultValue")
            }
            return FriendsFragmentArgs(friendNumber = bundle.getInt("friendNumber"))
        }
    }
}
