package ir.cyvimex.search.viewmodel.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ir.cyvimex.search.viewmodel.MapListViewModel
import ir.cyvimex.search.viewmodel.MapListViewModelFactory
import javax.inject.Provider

/** Written (it stands nowhere): the fragment that owns the map list's view model. */
class MapListModule(val fragment: Fragment)

/** Written (it stands nowhere): a view model factory that answers with the map list's view model. */
class ProvideViewModelFactory(
    @Suppress("UNUSED_PARAMETER") module: MapListModule,
    private val viewModel: MapListViewModelFactory,
) : Provider<ViewModelProvider.Factory> {
    override fun get(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel.get() as T
    }
}

/** Written (it stands nowhere): the map list's view model, kept in the fragment's store. */
class ProvideViewModel(
    private val module: MapListModule,
    private val factory: Provider<ViewModelProvider.Factory>,
) : Provider<MapListViewModel> {
    override fun get(): MapListViewModel =
        ViewModelProvider(module.fragment, factory.get())[MapListViewModel::class.java]
}
