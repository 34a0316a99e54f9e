/*
 * Adapts one Provider<ViewModel> to ViewModelProvider.Factory. It ignores the requested class and
 * casts whatever the provider supplies to the requested type.
 */
package app.lanberel.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    private val provider: Provider<ViewModel>,
) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
}
