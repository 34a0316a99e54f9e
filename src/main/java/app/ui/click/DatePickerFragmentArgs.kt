/*
 * Carries the single boolean navigation argument for the date picker and rebuilds it from a
 * Bundle, rejecting a bundle that lacks the key instead of defaulting it.
 */
package app.ui.click

import android.os.Bundle
import androidx.navigation.NavArgs

data class DatePickerFragmentArgs(
    val isFromTickets: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DatePickerFragmentArgs {
            bundle.classLoader = DatePickerFragmentArgs::class.java.classLoader
            // The key check is needed because getBoolean alone would return false for a missing
            // key.
            if (!bundle.containsKey("isFromTickets")) {
                throw IllegalArgumentException("Required argument \"isFromTickets\" is missing and does not have an android:defaultValue")
            }
            val isFromTickets = bundle.getBoolean("isFromTickets")
            return DatePickerFragmentArgs(isFromTickets)
        }
    }
}
