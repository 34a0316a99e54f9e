/*
 * Returns ChangeLateCheckoutProvider.get() cast to T for whatever class is requested, without
 * reading modelClass.
 */
package app.roommanagement.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lanrolio.ChangeLateCheckoutProvider

class ProviderViewModelFactory(private val provider: ChangeLateCheckoutProvider) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return provider.get() as T
    }
}
