package app.search.filter;

import app.di3.AppComponent;
import dagger.internal.Provider;

/** Gives the component's session store (for FactoryDeps and the view models built from it). */
public final class RepositoryProvider implements Provider {
    public final AppComponent component;

    public RepositoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.internal.Provider
    public Object get() {
        // Unlike the other two providers, this returns the session store unchecked, so a null
        // passes straight through.
        return this.component.getSessionStore();
    }
}
