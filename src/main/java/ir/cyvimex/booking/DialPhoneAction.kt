/*
 * Opens the system dialer prefilled with the host phone number from the view model's current UI
 * state. It does nothing when that number is null.
 */
package ir.cyvimex.booking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import timber.log.Timber

class DialPhoneAction(
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.uiState.value.hostPhone?.let { phone ->
            val context = fragment.requireContext()
            // If no app can handle the dial intent, a warning is logged instead of crashing.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel", phone, null)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Timber.w(e)
            }
        }
    }
}
