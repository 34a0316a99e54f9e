/*
 * Builds a view model by passing the held fragment's viewModel to the session factory, but only
 * when that fragment is a BookingCheckFragment. For any other fragment it throws, with a message
 * that lists the fragment, its arguments and its two ancestor fragments.
 */
package app.booking.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.session.Session as RemoteSourceImpl
import ir.cyvimex.booking.check.BookingCheckFragment

class BookingCheckViewModelFactory(
    private val factory: RemoteSourceImpl.Factory,
    private val args: BookingCheckArgsHolder,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val bookingCheckFragment = args.source as? BookingCheckFragment
        if (bookingCheckFragment != null) {
            val savedStateArgs = bookingCheckFragment.viewModel
            // modelClass is ignored, and the cast to T is unchecked, so a mismatched type fails
            // only where the caller uses the result.
            return factory.create(savedStateArgs) as T
        } else {
            val arguments = args.source.arguments
            val parent = args.source.parentFragment
            // Either ancestor can be null, and the message then prints null for it.
            val parentParent = parent?.parentFragment
            val errorMsg =
                "${args.source} can't restore saved state or doesn't have argument. argument: $arguments, parent: $parent, parentParent: $parentParent"
            throw RuntimeException(errorMsg)
        }
    }
}
