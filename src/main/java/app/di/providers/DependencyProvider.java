/*
 * Dagger provider that, on each get, asks the component for its session store and does not cache
 * the result itself.
 */
package app.di.providers;

import dagger.internal.Provider;

import app.di3.AppComponent;

public final class DependencyProvider implements Provider {
    public final AppComponent dependencies;

    public DependencyProvider(AppComponent component) {
        this.dependencies = component;
    }

    @Override
    public final Object get() {
        return this.dependencies.getSessionStore();
    }

}
