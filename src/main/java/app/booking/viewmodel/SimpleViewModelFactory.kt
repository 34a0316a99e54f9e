/*
 * Returns whatever the provider yields for every request, ignoring the requested class and casting
 * the result unchecked.
 */
package app.booking.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mapper.IndexedRepositoryProvider

class SimpleViewModelFactory(private val provider: IndexedRepositoryProvider) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
}
