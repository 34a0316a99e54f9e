package search.result;

import dagger.internal.Provider;

/**
 * Holds the three providers that ScopedProviderFactory casts to their app.search.filter types on each create
 * call.
 */
public final class FactoryDeps {
    public final Provider providerA;  // app.search.filter.ClientProvider
    public final Provider providerB;  // app.search.filter.RepositoryProvider
    public final Provider providerC;  // app.search.filter.PreferencesProvider
    public FactoryDeps(Provider clientProvider, Provider repositoryProvider, Provider preferencesProvider) {
        this.providerA = clientProvider; this.providerB = repositoryProvider; this.providerC = preferencesProvider;
    }
}
