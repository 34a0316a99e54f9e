package app.layout2

import android.window.OnBackInvokedCallback

/** The platform back callback that [BackCallbackUtils.createBackCallback] hands out: runs [onBack]. */
class BackInvokedCallbackAdapter(private val onBack: () -> Unit) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        onBack()
    }
}
