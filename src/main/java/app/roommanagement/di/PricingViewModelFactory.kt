/*
 * Answers every ViewModel request with PricingProvider.get() cast to T, so modelClass is never
 * consulted and this factory serves one type.
 */
package app.roommanagement.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.pricing.PricingProvider

class PricingViewModelFactory(private val provider: PricingProvider) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm = provider.get()
        return vm as T
    }

}
