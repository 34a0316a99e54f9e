/*
 * Opens the phone dialer prefilled with the support contact number, read from the home screen
 * state at click time rather than when the action is created. When that number is null, nothing
 * happens.
 */
package ir.cyvimex.home

import androidx.compose.runtime.State
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.booking.ui2.HomeScreenState
import timber.log.Timber

internal class DialPhoneAction(
    private val fragment: HomeFragment,
    private val state: State<HomeScreenState>
) : () -> Unit {
    override fun invoke() {
        val phone = state.value.supportContactNumber
        if (phone != null) {
            val context = fragment.requireContext()
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel", phone, null)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // On a device with no app for ACTION_DIAL the error is only logged, so the tap has
                // no visible effect.
                Timber.e(e)
            }
        }
    }
}
