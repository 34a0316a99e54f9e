/*
 * Creates the view model through the injected HostingDetailViewModel.Factory from two values. The
 * booking id comes from BookingIdArgument, and showRejections comes from checking the same
 * fragment's arguments again. The requested model class is never consulted, so every call returns
 * whatever factory.create builds.
 */
package app.cyvetia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cyvetia.CyveTiaFragmentArgs
import cyvetia.HostingDetailViewModel
import ir.cyvimex.cyvetia.CyveTiaFragment

/**
 * Builds the view model from the fragment's booking id and its showRejections argument. Only a
 * CyveTiaFragment is supported.
 */
class ShowRejectionsViewModelFactory(
    private val factory: HostingDetailViewModel.Factory,
    private val bookingIdArgument: BookingIdArgument,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Read first, so a fragment of another type fails with the bookingId message, and a
        // missing key throws before showRejections is reached.
        val bookingId = bookingIdArgument.bookingId
        val showRejections: Boolean = when (val fragment = bookingIdArgument.fragment) {
            is CyveTiaFragment -> {
                // Both navigation arguments are required, even though only showRejections is used here.
                val bundle = fragment.requireArguments()
                bundle.classLoader = CyveTiaFragmentArgs::class.java.classLoader
                require(bundle.containsKey("bookingId")) {
                    "Required argument \"bookingId\" is missing and does not have an android:defaultValue"
                }
                bundle.getLong("bookingId")
                require(bundle.containsKey("showRejections")) {
                    "Required argument \"showRejections\" is missing and does not have an android:defaultValue"
                }
                bundle.getBoolean("showRejections")
            }

            else -> throw IllegalStateException("getting showRejections is not supported in $fragment")
        }
        // Because of type erasure the cast to T is unchecked, so a different requested type fails
        // only where the result is used.
        return factory.create(bookingId, showRejections) as T
    }
}
