package app.menu;

import preconditions.ObjectUtils;

import inject.Provider;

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
        // The check keeps get() from handing a null repository to whoever asked this provider.
        ObjectUtils.checkNotNull(listingRepository);
        return listingRepository;
    }
}
