/*
 * Opens the dialer with the given phone number filled in. ACTION_DIAL shows the number without
 * placing the call, and if no dialer app exists the failure is only logged.
 */
package ir.cyvimex.search.result

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import timber.log.Timber

class DialPhoneRef(private val fragment: SearchResultFragment) : (String) -> Unit {
    override fun invoke(phone: String) {
        val context = fragment.requireContext()
        try {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
        } catch (actEx: ActivityNotFoundException) {
            Timber.e(actEx)
        }
    }
}
