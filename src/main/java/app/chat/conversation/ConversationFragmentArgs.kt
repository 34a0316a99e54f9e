/*
 * Rebuilds the conversation screen's navigation argument, the booking id, from a Bundle and
 * rejects bundles that lack it.
 */
package app.chat.conversation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConversationFragmentArgs(
    val bookingId: Long,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationFragmentArgs {
            // The loader is set before reading so the bundle unparcels with this class's loader.
            bundle.classLoader = ConversationFragmentArgs::class.java.classLoader
            val __bookingId: Long
            // Checked explicitly because getLong returns 0 for a missing key.
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getLong("bookingId")
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return ConversationFragmentArgs(__bookingId)
        }
    }
}
