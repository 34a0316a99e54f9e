/*
 * Opens the terms-of-service web page with a VIEW intent started from the fragment's context.
 */
package ir.cyvimex.booking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import timber.log.Timber

class OpenTermsOfServiceAction(private val bookingFragment: BookingFlowFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached, so this may only run while the
        // fragment is attached.
        val context = bookingFragment.requireContext()
        // Reading the lateinit options fails fast if they were never injected.
        bookingFragment.appOptions
        try {
            val intent = Intent("android.intent.action.VIEW")
            // setDataAndNormalize lowercases the URI scheme before the intent is resolved.
            intent.setDataAndNormalize(Uri.parse("https://www.stays.example/term-of-service"))
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // When no app can open the link, the error is logged and the tap does nothing.
            Timber.e(ex)
        }
    }
}
