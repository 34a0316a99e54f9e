/*
 * Dagger factory that builds a new TicketItemMapper on each get() with fresh status mappers and
 * the injected image URL provider.
 */
package app.mapper;

import dagger.internal.Factory;
import app.chat.ChatStatusMapper;
import image.url.ImageUrlProvider;

public final class DependentFactory implements Factory {
    /**
     * Needs an index other than 0 and 1, the only IndexedServiceFactory case returning an
     * ImageUrlProvider.
     */
    public final IndexedServiceFactory provider;

    public DependentFactory(IndexedServiceFactory indexedServiceFactory) {
        this.provider = indexedServiceFactory;
    }

    @Override
    public final Object get() {
        BookingStatusMapper bookingStatusMapper = new BookingStatusMapper();
        ImageUrlProvider imageUrlProvider = (ImageUrlProvider) provider.get();
        return new TicketItemMapper(new ChatStatusMapper(), bookingStatusMapper, imageUrlProvider);
    }
}
