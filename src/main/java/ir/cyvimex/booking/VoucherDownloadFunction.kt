/*
 * Opens the current booking's voucher download URL in whatever app handles ACTION_VIEW for it. The
 * URL joins the API base, a fixed voucher path, the booking id and the user id.
 */
package ir.cyvimex.booking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import timber.log.Timber

class VoucherDownloadFunction(
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            val bookingState = viewModel.uiState.value
            // With no booking id nothing is opened.
            val bookingId = bookingState.bookingId ?: return
            // The voucher is served by the API, under the app's API base URL.
            val uri = Uri.parse(appOptionsProvider.apiBaseUrl())
                .buildUpon()
                .appendEncodedPath("api/v1/")
                .appendEncodedPath("Booking/DownloadVoucher")
                .appendQueryParameter("bookingId", bookingId.toString())
                .appendQueryParameter("userUniqueId", userInfoProvider.getUserId().toString())
                .build()
            val context = requireContext()

            // Every throwable is caught here, but only ActivityNotFoundException, meaning no app
            // can open the URL, is logged; any other is rethrown.
            runCatching {
                // setDataAndNormalize normalizes the URI's scheme before it is set on the intent.
                context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndNormalize(Uri.parse(uri.toString())))
            }.exceptionOrNull()?.let {
                if (it is ActivityNotFoundException) {
                    Timber.e(it)
                } else throw it
            }
        }
    }
}
