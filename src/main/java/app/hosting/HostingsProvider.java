/*
 * Returns a new HostingsViewModel.Factory on each get call, built around the ProviderFactory given
 * at construction.
 */
package app.hosting;

public final class HostingsProvider implements javax.inject.Provider<HostingsViewModel.Factory> {
    public final ProviderFactory provider;

    public HostingsProvider(ProviderFactory providerFactory) {
        this.provider = providerFactory;
    }

    @Override
    public final HostingsViewModel.Factory get() {
        return new HostingsViewModel.Factory(this.provider);
    }
}
