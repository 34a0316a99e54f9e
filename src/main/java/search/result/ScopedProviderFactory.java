/*
 * Builds a SearchResultViewModel for a given ResultFilterState from the three providers held in
 * FactoryDeps. Each create call casts those providers to their app.search.filter types and reads
 * them afresh. Two are read through get, while providerB is read through its component's
 * getSessionStore.
 */
package search.result;

import app.analytics.AnalyticsTracker;
import app.housing.ui.ResultFilterState;
import app.repository.RoomManagementRepositoryAdapter;
import app.repository2.ListingRepository2;
import app.search.filter.ClientProvider;
import app.search.filter.PreferencesProvider;
import app.search.filter.RepositoryProvider;

public final class ScopedProviderFactory implements SearchResultViewModel.Factory {

    public final FactoryDeps deps;

    public ScopedProviderFactory(FactoryDeps deps) {
        this.deps = deps;
    }

    @Override
    public SearchResultViewModel create(ResultFilterState filterState) {
        // Despite the variable's name, this holds the ListingRepository2 that ClientProvider
        // returns.
        ListingRepository2 clientProvider =
                ((ClientProvider) deps.providerA).get();

        // This reads the session store from RepositoryProvider's component, not from the
        // provider's own get.
        RoomManagementRepositoryAdapter repositoryProvider =
                ((RepositoryProvider) deps.providerB).component.getSessionStore();

        AnalyticsTracker preferencesProvider =
                ((PreferencesProvider) deps.providerC).get();

        // The arguments must stay in this order: listing repository, room management adapter,
        // analytics tracker, then the filter state.
        return new SearchResultViewModel(
                clientProvider,
                repositoryProvider,
                preferencesProvider,
                filterState
        );
    }
}
