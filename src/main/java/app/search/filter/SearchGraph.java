/*
 * Builds the search object graph by hand for one ActiveFilterStateProvider. Three providers made
 * from the app component feed FactoryDeps, and its ScopedProviderFactory becomes the single value
 * of an InstanceFactory. SearchViewModelFactory pairs that value with the owner, and
 * SearchViewModelProvider uses the result to fetch a SearchResultViewModel. That provider, wrapped
 * in ProviderFactory, feeds SearchFilterFactory.
 */
package app.search.filter;

import app.cityselect.SearchFilterFactory;
import app.cityselect.SearchFilterViewModel;

import app.citypicker.di.ProviderFactory;

import app.di3.AppComponent;

import app.analytics.AnalyticsTracker;

import app.repository2.ListingRepository2;

import search.result.FactoryDeps;
import search.result.ScopedProviderFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SearchGraph {
    public final AppComponent component;
    public final Provider<SearchFilterViewModel.ViewModelFactory> stateHolder;
    public final SearchViewModelProvider viewModelProvider;
    public final ProviderFactory viewModelHolder;

    public SearchGraph(ActiveFilterStateProvider activeFilterStateProvider, AppComponent appComponent) {
        this.component = appComponent;
        ClientProvider clientProvider = new ClientProvider(appComponent);
        RepositoryProvider repositoryProvider = new RepositoryProvider(appComponent);
        PreferencesProvider preferencesProvider = new PreferencesProvider(appComponent);
        FactoryDeps factoryDeps = new FactoryDeps(clientProvider, repositoryProvider, preferencesProvider);
        ScopedProviderFactory scopedProviderFactoryInternal = new ScopedProviderFactory(factoryDeps);
        InstanceFactory factoryInstance = (InstanceFactory) InstanceFactory.create(scopedProviderFactoryInternal);
        SearchViewModelFactory searchViewModelFactory = new SearchViewModelFactory(activeFilterStateProvider, factoryInstance);
        this.viewModelProvider = new SearchViewModelProvider(activeFilterStateProvider, searchViewModelFactory);
        this.viewModelHolder = new ProviderFactory(this.viewModelProvider, 2);
        // DoubleCheck memoizes, so the first get on stateHolder builds the SearchFilterViewModel
        // factory and later gets return that same object.
        this.stateHolder = dagger.internal.DoubleCheck.provider(new SearchFilterFactory(this.viewModelHolder));
    }
}
