/*
 * Dagger provider over the app component: kind 0 returns the component's dispatcher provider, and
 * any other kind returns the auth store as AppOptions after a non-null check.
 */
package app.provider;

import app.common.result.AppOptions;
import app.di3.AppComponent;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ValueProvider implements Provider {
    public final int kind;

    public final AppComponent source;

    public ValueProvider(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.source = appComponent;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return source.getDispatcherProvider();
            default:
                AppOptions options = source.getAuthStore();
                // Throws if getAuthStore returns null; kind 0 has no such check.
                Preconditions.checkNotNullFromComponent(options);
                return options;
        }
    }
}
