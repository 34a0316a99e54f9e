package app.hosting;

public final class HostingsProvider implements L6.c_2 {
    public final ProviderFactory provider;

    public HostingsProvider(ProviderFactory providerFactory) {
        this.provider = providerFactory;
    }

    @Override // L6.c_2
    public final Object get() {
        return new HostingsViewModel.Factory(this.provider);
    }
}
