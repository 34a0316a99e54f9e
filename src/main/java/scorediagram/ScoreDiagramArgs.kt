/*
 * Reads the score diagram's roomId argument out of a navigation Bundle and fails when the key is
 * absent.
 */
package scorediagram

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written (Safe Args' form): the score diagram's room, its argument "roomId". */
data class ScoreDiagramArgs(val roomId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScoreDiagramArgs {
            bundle.classLoader = ScoreDiagramArgs::class.java.classLoader
            // getLong would give 0 for a missing key, so this check turns absence into an
            // IllegalArgumentException instead.
            require(bundle.containsKey("roomId")) { "Required argument \"roomId\" is missing and does not have an android:defaultValue" }
            return ScoreDiagramArgs(bundle.getLong("roomId"))
        }
    }
}
