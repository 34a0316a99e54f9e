/*
 * Maps kind to an AppComponent accessor for Dagger: 0 returns getLogger(), 1 returns
 * getCacheStore() as is, and any other value returns getCacheStore() as a UserManager after a
 * non-null check.
 */
package app.roommanagement.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di3.AppComponent;
import app.network.UserManager;

public final class RepositorySwitchingProvider implements Provider {
    public final int kind;
    public final AppComponent source;

    public RepositorySwitchingProvider(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.source = appComponent;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The session store (AppPreferencesStore), the room management view model's second argument.
                return this.source.getLogger();
            case 1:
                return this.source.getCacheStore();
            default:
                {
                    UserManager userManager = this.source.getCacheStore();
                    // A null from the component throws here instead of reaching the caller; kind 1
                    // calls the same accessor without this check.
                    Preconditions.checkNotNullFromComponent(userManager);
                    return userManager;
                }
        }
    }
}
