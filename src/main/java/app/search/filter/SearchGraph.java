package app.search.filter;

import app.cityselect.SearchFilterFactory;
import app.cityselect.SearchFilterViewModel;

import app.citypicker.di.ProviderFactory;

import app.di3.AppComponent;

import app.analytics.AnalyticsTracker;

import app.repository2.ListingRepository2;

import search.result.FactoryDeps;
import search.result.ScopedProviderFactory;

import B3.ObjectUtils;

import L6.InstanceFactory;
import L6.Provider;

/**
 * Wires the search filter dependencies from appComponent for one ActiveFilterStateProvider. Each
 * instance builds its own provider chain.
 */
public final class SearchGraph {
    public final AppComponent component;
    public final Provider<SearchFilterViewModel.ViewModelFactory> stateHolder;
    public final SearchViewModelProvider viewModelProvider;
    public final ProviderFactory viewModelHolder;

    public static final class ClientProvider implements Provider<ListingRepository2> {
        public final AppComponent component;

        public ClientProvider(AppComponent component) {
            this.component = component;
        }

        @Override // L6.Provider
        public ListingRepository2 get() {
            ListingRepository2 repository = this.component.getRepository();
            // Fails fast if the component has no repository, so null never reaches the factory.
            ObjectUtils.checkNotNull(repository);
            return repository;
        }
    }

    public static final class PreferencesProvider implements Provider<AnalyticsTracker> {
        public final AppComponent component;

        public PreferencesProvider(AppComponent component) {
            this.component = component;
        }

        @Override // L6.Provider
        public AnalyticsTracker get() {
            AnalyticsTracker tracker = this.component.getConfig();
            // Same fail-fast check for the tracker.
            ObjectUtils.checkNotNull(tracker);
            return tracker;
        }
    }

    public static final class RepositoryProvider implements Provider {
        public final AppComponent component;

        public RepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override // L6.Provider
        public Object get() {
            // Unlike the other two providers, this returns the session store unchecked, so a null
            // passes straight through.
            return this.component.getSessionStore();
        }
    }

    public SearchGraph(ActiveFilterStateProvider activeFilterStateProvider, AppComponent appComponent) {
        this.component = appComponent;
        ClientProvider clientProvider = new ClientProvider(appComponent);
        RepositoryProvider repositoryProvider = new RepositoryProvider(appComponent);
        PreferencesProvider preferencesProvider = new PreferencesProvider(appComponent);
        // Order matters here: FactoryDeps takes the repository, session store and tracker
        // providers in these positions.
        FactoryDeps factoryDeps = new FactoryDeps(clientProvider, repositoryProvider, preferencesProvider);
        ScopedProviderFactory scopedProviderFactoryInternal = new ScopedProviderFactory(factoryDeps);
        InstanceFactory factoryInstance = InstanceFactory.create(scopedProviderFactoryInternal);
        SearchViewModelFactory searchViewModelFactory = new SearchViewModelFactory(activeFilterStateProvider, factoryInstance);
        this.viewModelProvider = new SearchViewModelProvider(activeFilterStateProvider, searchViewModelFactory);
        // The holder reads from viewModelProvider, so it must be built after it. stateHolder in
        // turn wraps the holder.
        this.viewModelHolder = new ProviderFactory(this.viewModelProvider, 2);
        this.stateHolder = L6.b_2.b(new SearchFilterFactory(this.viewModelHolder));
    }
}
