/*
 * Dagger factory that builds a fresh ReviewImageAddressHolder on each get, around the
 * ImageUrlProvider drawn from the held IndexedServiceFactory.
 */
package app.mapper;

import dagger.internal.Factory;
import image.url.ImageUrlProvider;

public final class ClientProvider implements Factory {
    public final IndexedServiceFactory service;

    public ClientProvider(final IndexedServiceFactory ref) {
        this.service = ref;
    }

    @Override
    public final Object get() {
        return new ReviewImageAddressHolder((ImageUrlProvider) this.service.get());
    }
}
