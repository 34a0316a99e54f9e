package searchmapvm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import searchmap.SearchMapViewModel

/** Written (it stands nowhere): the fragment that owns the map search's view model. */
class ViewModelModule(val fragment: Fragment)

/** Written (it stands nowhere): a view model factory that answers with [provider]'s view model. */
class ViewModelFactoryProvider(
    @Suppress("UNUSED_PARAMETER") module: ViewModelModule,
    private val provider: Provider<out ViewModel>,
) : Provider<ViewModelProvider.Factory> {
    override fun get(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
    }
}

/** Written (it stands nowhere): the map search's view model, kept in the fragment's store. */
class SearchMapViewModelProvider(
    private val module: ViewModelModule,
    private val factory: Provider<ViewModelProvider.Factory>,
) : Provider<SearchMapViewModel> {
    override fun get(): SearchMapViewModel =
        ViewModelProvider(module.fragment, factory.get())[SearchMapViewModel::class.java]
}
