package search.result;

/**
 * Holds the three providers that ScopedProviderFactory casts to SearchGraph types on each create
 * call.
 */
public final class FactoryDeps {
    public final L6.f_2 providerA;  // SearchGraph.ClientProvider
    public final L6.f_2 providerB;  // SearchGraph.RepositoryProvider
    public final L6.f_2 providerC;  // SearchGraph.PreferencesProvider
    public FactoryDeps(L6.f_2 clientProvider, L6.f_2 repositoryProvider, L6.f_2 preferencesProvider) {
        this.providerA = clientProvider; this.providerB = repositoryProvider; this.providerC = preferencesProvider;
    }
}
