/*
 * Dagger provider that fetches the ListingRepository2 from the app component on each get call, and
 * fails with Dagger's component null check if the component returns null.
 */
package app.menu;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import app.di3.AppComponent;

import app.repository2.ListingRepository2;

public final class ProviderGetter implements Provider {
    public final AppComponent provider;

    public ProviderGetter(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ListingRepository2 listingRepository = provider.getRepository();
        Preconditions.checkNotNullFromComponent(listingRepository);
        return listingRepository;
    }
}
