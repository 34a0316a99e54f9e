package app.hosting.mapper;

import app.mapper.CoverImageAddressHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import image.url.ImageUrlProvider;

/**
 * Kind 0 builds a new CoverImageAddressHolder, with the image URL provider from the service, on
 * every call. No other kind is bound.
 */
public final class BookingViewModel implements Factory<Object> {
    public final Provider service;
    public final int kind;

    public BookingViewModel(Provider service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new CoverImageAddressHolder((ImageUrlProvider) this.service.get());
        }
        throw new AssertionError(kind);
    }
}
