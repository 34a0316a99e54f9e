/*
 * Fetches a dependency from the AppComponent on every get call, without caching it, so the
 * component's getters decide whether instances are shared.
 */
package app.resid;

import javax.inject.Provider;

import app.di3.AppComponent;

/**
 * Provides one of two dependencies of the component, chosen by index.
 */
public final class ProviderFactory implements Provider {

    public final AppComponent source;
    public final int index;

    public ProviderFactory(final AppComponent source, final int index) {
        super();
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object get() {
        final Object preferences;
        // Only index 0 returns the session store; any other value, including negative ones, falls
        // to the default and returns the preferences.
        switch (this.index) {
            case 0: {
                preferences = this.source.getSessionStore();
                return preferences;
            }
            default: {
                preferences = this.source.getPreferences();
                return preferences;
            }
        }
    }
}
