/*
 * Runs one of three back actions chosen by kind: popping a nav controller, running a back-pressed
 * callback from a dispatcher, or calling a plain lambda.
 */
package navigation

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavHostController

internal class BackHandlerAction(
    private val kind: Int,
    private val target: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // popBackStack's Boolean result is dropped, so nothing happens when the stack
                // cannot be popped.
                val callback = target as NavHostController
                callback.popBackStack()
            }

            1 -> {
                // Runs the in-progress callback, else the topmost enabled one.
                val dispatcher = target as OnBackPressedDispatcher
                var fallback: OnBackPressedCallback? = dispatcher.c_4
                if (fallback == null) {
                    fallback = dispatcher.b.lastOrNull { it.isEnabled }
                }
                // Cleared even when no callback is found, so the next call searches the enabled
                // list again.
                dispatcher.c_4 = null
                if (fallback != null) {
                    fallback.handleOnBackPressed()
                }
            }

            else -> {
                // Any kind other than 0 or 1 is treated as a plain lambda.
                val callback = target as () -> Unit
                callback.invoke()
            }
        }
    }
}
