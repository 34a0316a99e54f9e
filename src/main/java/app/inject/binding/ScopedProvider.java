/*
 * Provider that chooses what to return from an AppComponent by its fixed index: 0 gives the
 * session store, 1 the network store, and any other value the repository.
 */
package app.inject.binding;

import app.di3.AppComponent;
import javax.inject.Provider;
import app.repository2.ListingRepository2;
import dagger.internal.Preconditions;

public final class ScopedProvider implements Provider {
    public final int index;
    public final AppComponent module;

    public ScopedProvider(AppComponent appComponent, int i) {
        this.index = i;
        this.module = appComponent;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.index) {
            case 0:
                return this.module.getSessionStore();
            case 1:
                return this.module.getNetworkStore();
            default:
                ListingRepository2 repository = this.module.getRepository();
                // Only this branch null-checks, so a null repository throws NullPointerException
                // here instead of reaching the caller.
                Preconditions.checkNotNull(repository);
                return repository;
        }
    }
}
