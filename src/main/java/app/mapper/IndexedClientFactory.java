package app.mapper;

import app.hosting.mapper.GuestMapper;
import app.holders2.SearchHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.repository2.ListingRepository2;
import image.url.ImageUrlProvider;

/**
 * index and the provider's real type must match. 0 needs an IndexedServiceFactory and gives a
 * GuestMapper. Any other index needs a provider of the ListingRepository2 (component.AppComponent.ContextProvider).
 */
public final class IndexedClientFactory implements Factory {
    public final int index;
    public final Provider provider;

    public IndexedClientFactory(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return new GuestMapper((ImageUrlProvider) provider.get());
            default:
                return new SearchHolder((ListingRepository2) provider.get());
        }
    }
}
