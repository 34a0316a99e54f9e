/*
 * Each get call hands back the network store from the wrapped AppComponent; nothing is built or
 * cached here.
 */
package app.lanberel.di;

import app.di3.AppComponent;

public final class DelegatingJProvider implements dagger.internal.Provider {
    public final AppComponent source;

    public DelegatingJProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.getNetworkStore();
    }
}
