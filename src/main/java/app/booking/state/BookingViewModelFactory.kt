/*
 * Builds the booking flow's view model through the assisted BookingViewModel.Factory. The factory
 * first looks for a BookingData argument in the state restored under "bookingState". Otherwise the
 * fragment must be a BookingFlowFragment, whose args are used, and any other fragment makes
 * creation throw.
 */
package app.booking.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.deeplink.BookingDirection.BookingData
import ir.cyvimex.booking.BookingFlowFragment
import ir.cyvimex.booking.BookingViewModel

internal class BookingViewModelFactory(
    private val flowFactory: BookingViewModel.Factory,
    private val bookingState: BookingState,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = bookingState.fragment
        // Prefer the argument saved by BookingState; otherwise fall back to the flow fragment's own argument.
        val state = fragment.savedStateRegistry.consumeRestoredStateForKey("bookingState")
        // consumeRestoredStateForKey hands back the restored bundle only once, so a later create
        // gets the fragment args. A stored value that is not BookingData also falls back to them.
        val arg = state?.getSerializable("bookingArgKey") as? BookingData
            ?: when (fragment) {
                is BookingFlowFragment -> fragment.args
                else -> throw RuntimeException("$fragment can't restore saved state or doesn't have argument. argument: ${fragment.arguments}")
            }
        // modelClass is never checked, so the caller gets whatever flowFactory.create returns,
        // cast to T.
        @Suppress("UNCHECKED_CAST")
        return flowFactory.create(arg) as T
    }
}
