/*
 * Looks up the system AutofillManager for the given a_2 view, failing with an error if it is
 * absent, and registers that view with ViewAttacher during construction.
 */
package autofill

import android.view.autofill.AutofillManager
import androidx.compose.ui.platform.a_2
import video.ViewAttacher

class AutofillController(
    private val view: a_2,
    private val idCache: AutofillIdCache,
) : AutofillListener {

    private val autofillManager: AutofillManager =
        view.context.getSystemService(AutofillManager::class.java)
            ?: error("Autofill service could not be located.")

    init {
        ViewAttacher.registerAuToFillListener(view)
    }
}
