package app.mapper;

import app.hosting.mapper.CityImageMapper;
import app.image.ImageMapperHolder;
import dagger.internal.Factory;
import image.url.ImageUrlProvider;

/**
 * Both branches use the same image URL provider. Index 0 wraps it in a CityImageMapper; any other
 * index wraps it in an ImageMapperHolder.
 */
public final class IndexedPresenterFactory implements Factory {
    public final int index;

    public final IndexedServiceFactory provider;

    public IndexedPresenterFactory(IndexedServiceFactory indexedServiceFactory, int index) {
        this.index = index;
        this.provider = indexedServiceFactory;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return new CityImageMapper((ImageUrlProvider) provider.get());
            default:
                return new ImageMapperHolder((ImageUrlProvider) provider.get());
        }
    }
}
