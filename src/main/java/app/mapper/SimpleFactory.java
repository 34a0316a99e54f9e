package app.mapper;

import app.hosting.mapper.BannerMapper;
import dagger.internal.Factory;
import image.url.ImageUrlProvider;

/**
 * Each call wraps the injected image URL provider in a new BannerMapper.
 */
public final class SimpleFactory implements Factory {
    public final IndexedServiceFactory provider;

    public SimpleFactory(IndexedServiceFactory indexedServiceFactory) {
        this.provider = indexedServiceFactory;
    }

    @Override
    public final Object get() {
        return new BannerMapper((ImageUrlProvider) provider.get());
    }
}
