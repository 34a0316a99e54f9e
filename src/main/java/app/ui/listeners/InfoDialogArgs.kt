/*
 * Rebuilds the info dialog's typed arguments from a Bundle. fromBundle requires the "isRoom" key
 * that ActionExploreToInfoDialog writes.
 */
package app.ui.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class InfoDialogArgs(
    val isRoom: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoDialogArgs {
            bundle.classLoader = InfoDialogArgs::class.java.classLoader
            val __isRoom : Boolean
            if (bundle.containsKey("isRoom")) {
                __isRoom = bundle.getBoolean("isRoom")
            } else {
                // The key has no default value, so a missing key throws IllegalArgumentException
                // instead of silently reading false.
                throw IllegalArgumentException("Required argument \"isRoom\" is missing and does not have an android:defaultValue")
            }
            return InfoDialogArgs(__isRoom)
        }
    }
}
