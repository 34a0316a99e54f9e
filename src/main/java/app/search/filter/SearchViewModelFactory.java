package app.search.filter;

import ig.Intrinsics;

import search.result.SearchResultViewModel;

import L6.Factory;
import L6.InstanceFactory;

/**
 * Wraps the SearchResultViewModel.Factory held by factoryProvider together with the owner. Every
 * get() returns a new ActiveFilterViewModelFactory.
 */
public final class SearchViewModelFactory implements Factory {
    public final ActiveFilterStateProvider owner;
    public final InstanceFactory factoryProvider;

    public SearchViewModelFactory(ActiveFilterStateProvider activeFilterStateProvider, InstanceFactory instanceFactory) {
        this.owner = activeFilterStateProvider;
        this.factoryProvider = instanceFactory;
    }

    @Override // L6.Factory
    public ActiveFilterViewModelFactory get() {
        SearchResultViewModel.Factory factory = (SearchResultViewModel.Factory) this.factoryProvider.instance;
        ActiveFilterStateProvider activeFilterStateProvider = this.owner;
        Intrinsics.f(factory, "internalFactory");
        return new ActiveFilterViewModelFactory(factory, activeFilterStateProvider);
    }
}
