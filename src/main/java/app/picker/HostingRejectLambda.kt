/*
 * Runs a reject action chosen by id. One id reports false to a Boolean callback, and one tracks
 * the attempt on the detail fragment and then navigates to the reject-hosting destination. Every
 * other id calls a plain callback.
 */
package app.picker

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ir.cyvimex.R
import ir.cyvimex.cyvetia.CyveTiaFragment
import navigation2.NavigationHelper

class HostingRejectLambda(
    private val switchingId: Int,
    private val outerReceiver: Any
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Id 0 expects a (Boolean) -> Unit called with false, id 1 a CyveTiaFragment, others
        // a () -> Unit.
        when (switchingId) {
            0 -> (outerReceiver as (Boolean) -> Unit).invoke(false)
            1 -> {
                val detailFragment = outerReceiver as CyveTiaFragment
                detailFragment.tracker.track(
                    "attempt reject hosting-request via detail screen",
                    mapOf("bookingId" to detailFragment.viewModel.bookingId.toString())
                )
                val directions = ActionOnlyNavDirections(R.id.detail_rejectHosting)
                // Only the move to the reject screen happens here, through NavigationHelper with
                // the fragment's own NavController; no reject call is made.
                NavigationHelper.navigate(detailFragment.findNavController(), directions)
            }
            else -> (outerReceiver as () -> Unit).invoke()
        }
    }
}
