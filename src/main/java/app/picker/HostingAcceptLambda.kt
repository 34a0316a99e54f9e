/*
 * Runs an accept action chosen by id. The low ids call the stored callback directly. Every other
 * id records a tracking event with the booking id, then starts acceptHostingRequest on the detail
 * view model's scope.
 */
package app.picker

import androidx.lifecycle.viewModelScope
import ir.cyvimex.cyvetia.CyveTiaFragment
import kotlinx.coroutines.launch

class HostingAcceptLambda(
    private val switchingId: Int,
    private val outerReceiver: Any
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Ids 0 to 2 expect a () -> Unit; any other id expects a CyveTiaFragment, and a
        // mismatched receiver throws.
        when (switchingId) {
            0, 1, 2 -> (outerReceiver as () -> Unit).invoke()
            else -> {
                val detailFragment = outerReceiver as CyveTiaFragment
                detailFragment.tracker.track(
                    "attempt accept hosting-request via detail screen",
                    mapOf("bookingId" to detailFragment.viewModel.bookingId.toString())
                )
                val vm = detailFragment.viewModel
                val bookingId = vm.bookingId
                // The booking id is copied to a local before launch, so the coroutine accepts the
                // id read at click time.
                vm.viewModelScope.launch { vm.acceptHostingRequest(bookingId) }
                Unit
            }
        }
    }
}
