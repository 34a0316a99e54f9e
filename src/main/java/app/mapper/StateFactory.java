/*
 * Dagger factory that builds a new DestinationMapper on each get() from the image URL provider, a
 * fresh CityMapper and the city image mapper.
 */
package app.mapper;

import app.hosting.mapper.CityImageMapper;
import app.hosting.mapper.CityMapper;
import app.hosting.mapper.DestinationMapper;
import dagger.internal.Factory;
import image.url.ImageUrlProvider;

/**
 * Builds a DestinationMapper. optionsProvider must yield a CityImageMapper, which
 * IndexedPresenterFactory returns only at index 0.
 */
public final class StateFactory implements Factory {
    /**
     * Must be built with an index other than 0 and 1, since only that IndexedServiceFactory case
     * returns the ImageUrlProvider cast below.
     */
    public final IndexedServiceFactory provider;
    public final IndexedPresenterFactory optionsProvider;

    public StateFactory(IndexedServiceFactory indexedServiceFactory, IndexedPresenterFactory indexedPresenterFactory) {
        this.provider = indexedServiceFactory;
        this.optionsProvider = indexedPresenterFactory;
    }

    @Override
    public final Object get() {
        ImageUrlProvider imageUrlProvider = (ImageUrlProvider) provider.get();
        CityMapper cityMapper = new CityMapper();
        return new DestinationMapper(imageUrlProvider, cityMapper, (CityImageMapper) optionsProvider.get());
    }
}
