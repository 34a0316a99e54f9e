/*
 * Answers every ViewModel request with InstantBookingProvider.get() cast to T, so modelClass is
 * never consulted and this factory serves one type.
 */
package app.roommanagement.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import zensavik.InstantBookingProvider

class InstantBookingViewModelFactory(private val provider: InstantBookingProvider) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm = provider.get()
        return vm as T
    }

}
