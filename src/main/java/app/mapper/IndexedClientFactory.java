package app.mapper;

import app.di.component.AppComponent;
import app.holders2.SearchHolder;
import app.inject.Factory;
import app.inject.Provider;
import app.repository2.ListingRepository2;
import image.url.ImageUrlProvider;

/**
 * index and the provider's real type must match. 0 needs an IndexedServiceFactory and gives a
 * TicketMapper. Any other index needs an AppComponent.ContextProvider.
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
                ImageUrlProvider imageUrlProvider = (ImageUrlProvider) ((IndexedServiceFactory) provider).get();
                return new TicketMapper(imageUrlProvider);
            default:
                ListingRepository2 listingRepository2 = (ListingRepository2) ((AppComponent.ContextProvider) provider).get();
                return new SearchHolder(listingRepository2);
        }
    }
}
