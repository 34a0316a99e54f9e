package ir.cyvimex.booking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import timber.log.Timber

/**
 * The top bar's support button: opens the dialer on the booking's support phone. Does nothing
 * while the booking has no support phone.
 */
internal class BookingTopBarButtonClick(
    private val bookingState: State<BookingUiState>,
    private val fragment: BookingFlowFragment,
) : () -> Unit {
    override fun invoke() {
        val phone = bookingState.value.supportPhone ?: return
        try {
            fragment.requireContext().startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
