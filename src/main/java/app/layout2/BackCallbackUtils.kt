/*
 * Wraps a lambda as an OnBackInvokedCallback, then adds or removes such a callback on a view's
 * dispatcher at overlay priority. Unregistering needs the same object that was registered.
 */
package app.layout2

import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object BackCallbackUtils {
    fun createBackCallback(onBack: () -> Unit): OnBackInvokedCallback =
        BackInvokedCallbackAdapter(onBack)

    fun registerBackCallback(
        view: View,
        o: Any?,
    ) {
        // Any argument that is not an OnBackInvokedCallback, including null, is ignored without
        // error.
        if (o !is OnBackInvokedCallback) return
        // If the view yields no dispatcher, the safe call skips registration silently.
        view.findOnBackInvokedDispatcher()?.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_OVERLAY,
            o,
        )
    }

    fun unregisterBackCallback(
        view: View,
        o: Any?,
    ) {
        if (o !is OnBackInvokedCallback) return
        view.findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(o)
    }
}
