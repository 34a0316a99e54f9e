/*
 * Each get call hands back the session store from the wrapped AppComponent; nothing is built or
 * cached here.
 */
package app.lanberel.di;

import app.di3.AppComponent;

public final class DelegatingGetProvider implements dagger.internal.Provider {
    public final AppComponent source;

    public DelegatingGetProvider(AppComponent component) {
        source = component;
    }

    @Override
    public final Object get() {
        return source.getSessionStore();
    }
}
