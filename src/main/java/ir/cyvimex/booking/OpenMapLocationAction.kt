/*
 * Opens a map app at the location in the view model's UI state. It does nothing when no location
 * is set, and a missing map app is only logged.
 */
package ir.cyvimex.booking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import timber.log.Timber

class OpenMapLocationAction(
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.uiState.value.location?.let { location ->
            val context = fragment.requireContext()
            val lat = location.lat
            val lng = location.lng
            try {
                // The same coordinates are used for the center and the query. For example, lat
                // 35.7 and lng 51.4 give geo:35.7,51.4?q=35.7,51.4.
                val uri = Uri.parse("geo:$lat,$lng?q=$lat,$lng")
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Timber.w(e)
            }
        }
    }
}
