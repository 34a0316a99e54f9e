package app.provider.service;

import app.mapper.GalleryImageHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

import image.url.ImageUrlProvider;

/**
 * Kind 1 builds a new GalleryImageHolder, with the image URL provider from the service, on every
 * call. No other kind is bound.
 */
public final class IndexedServiceProvider implements Factory<Object> {
    public final Provider service;
    public final int kind;

    public IndexedServiceProvider(Provider service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return new GalleryImageHolder((ImageUrlProvider) this.service.get());
        }
        throw new AssertionError(kind);
    }
}
