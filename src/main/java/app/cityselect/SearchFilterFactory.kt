package app.cityselect

import app.citypicker.di.ProviderFactory
import dagger.internal.Provider

/** Gives the search filter view model's factory (`SearchGraph`'s `stateHolder`), over the graph's view model holder. */
class SearchFilterFactory(
    private val viewModelHolder: ProviderFactory,
) : Provider<SearchFilterViewModel.ViewModelFactory> {
    override fun get(): SearchFilterViewModel.ViewModelFactory = SearchFilterViewModel.ViewModelFactory(viewModelHolder)
}
