package search.result;

import dagger.internal.Provider;

/**
 * Holds the three providers that ScopedProviderFactory casts to SearchGraph types on each create
 * call.
 */
public final class FactoryDeps {
    public final Provider providerA;  // SearchGraph.ClientProvider
    public final Provider providerB;  // SearchGraph.RepositoryProvider
    public final Provider providerC;  // SearchGraph.PreferencesProvider
    public FactoryDeps(Provider clientProvider, Provider repositoryProvider, Provider preferencesProvider) {
        this.providerA = clientProvider; this.providerB = repositoryProvider; this.providerC = preferencesProvider;
    }
}
