/*
 * Dagger factory that builds a new RoomImageAddressHolder on each get around the ImageUrlProvider
 * taken from the held IndexedServiceFactory.
 */
package app.mapper;

import dagger.internal.Factory;
import image.url.ImageUrlProvider;

public final class ServiceProvider implements Factory {
    public final IndexedServiceFactory service;

    public ServiceProvider(final IndexedServiceFactory ref) {
        this.service = ref;
    }

    @Override
    public final Object get() {
        return new RoomImageAddressHolder((ImageUrlProvider) this.service.get());
    }
}
