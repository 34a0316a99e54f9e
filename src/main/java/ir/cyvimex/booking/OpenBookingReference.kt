/*
 * Opens the url_my_bookings address with its bookingId argument replaced by the current booking
 * id.
 */
package ir.cyvimex.booking

import android.net.Uri
import androidx.navigation.fragment.findNavController
import navigation2.navigateToUri
import navigation2.replaceUrlArg

internal class OpenBookingReference(
    private val fragment: BookingFlowFragment,
) : () -> Unit {

    override fun invoke() {
        // When the view model has no booking id, nothing is navigated to.
        val bookingId = fragment.viewModel.uiState.value.bookingId ?: return
        fragment.findNavController().navigateToUri(
            Uri.parse(
                fragment.requireContext().getString(R.string.url_my_bookings).replaceUrlArg(
                    "bookingId",
                    "$bookingId",
                )
            )
        )
    }

}
