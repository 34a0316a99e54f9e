package jj

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Written (it stands nowhere): the auto-complete step's arguments: the query it opens with, and
 * whether a picked row goes on to the date step (else straight to the results).
 */
class AutoCompleteDirection {
    data class Args(val initialQuery: String? = null, val goToDatePicker: Boolean = false) : NavArgs {
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle) = Args(
                bundle.getString("initialQuery"),
                bundle.getBoolean("goToDatePicker", false),
            )
        }
    }
}
