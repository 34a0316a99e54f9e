/*
 * Each get call builds a new ActiveFilterViewModelFactory from the held
 * SearchResultViewModel.Factory and the owner that supplies the active filter state.
 */
package app.search.filter;

import kotlin.jvm.internal.Intrinsics;

import search.result.SearchResultViewModel;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class SearchViewModelFactory implements Factory {
    public final ActiveFilterStateProvider owner;
    public final InstanceFactory factoryProvider;

    public SearchViewModelFactory(ActiveFilterStateProvider activeFilterStateProvider, InstanceFactory instanceFactory) {
        this.owner = activeFilterStateProvider;
        this.factoryProvider = instanceFactory;
    }

    @Override // dagger.internal.Factory
    public ActiveFilterViewModelFactory get() {
        // The instance factory's value must be a SearchResultViewModel.Factory, or this cast
        // throws ClassCastException before any view model is made.
        SearchResultViewModel.Factory factory = (SearchResultViewModel.Factory) this.factoryProvider.get();
        ActiveFilterStateProvider activeFilterStateProvider = this.owner;
        Intrinsics.checkNotNullParameter(factory, "internalFactory");
        return new ActiveFilterViewModelFactory(factory, activeFilterStateProvider);
    }
}
