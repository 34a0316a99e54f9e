/*
 * A provider whose get asks the wrapped AppComponent for its logger on every call, with no caching
 * here.
 */
package app.binding4;

import dagger.internal.Provider;

import app.di3.AppComponent;

public final class DelegatingProvider implements Provider {
    public final AppComponent component;

    public DelegatingProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.getLogger();
    }
}
