package ir.cyvimex.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.internal.Provider

/**
 * Written (it stands nowhere): the older explore tab's view model, which the fragment keeps; the
 * tab's content opens the search and its results through the fragment itself.
 */
class ExploreViewModel : ViewModel() {
    /** Makes the fragment's view model from the explore component's provider. */
    class Factory(private val provider: Provider<*>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
    }
}

/** Written (it stands nowhere): hands out the [ExploreViewModel.Factory] over the view model's provider. */
class ExploreViewModelFactoryProvider(private val viewModelProvider: Provider<*>) : Provider<ExploreViewModel.Factory> {
    override fun get(): ExploreViewModel.Factory = ExploreViewModel.Factory(viewModelProvider)
}
