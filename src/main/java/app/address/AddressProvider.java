package app.address;

import dagger.internal.Factory;
import dagger.internal.Provider;

import image.url.ImageUrlProvider;

/**
 * Builds a new AddressMapperHolder, with the image URL provider from the service, on every call.
 */
public final class AddressProvider implements Factory<Object> {
    public final Provider service;

    public AddressProvider(Provider service) {
        this.service = service;
    }

    @Override
    public Object get() {
        return new AddressMapperHolder((ImageUrlProvider) this.service.get());
    }
}
