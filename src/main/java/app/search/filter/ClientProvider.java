package app.search.filter;

import app.di3.AppComponent;
import app.repository2.ListingRepository2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/** Gives the component's listing repository (for FactoryDeps and the view models built from it). */
public final class ClientProvider implements Provider<ListingRepository2> {
    public final AppComponent component;

    public ClientProvider(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.internal.Provider
    public ListingRepository2 get() {
        ListingRepository2 repository = this.component.getRepository();
        // Fails fast if the component has no repository, so null never reaches the factory.
        Preconditions.checkNotNullFromComponent(repository);
        return repository;
    }
}
