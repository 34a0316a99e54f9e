/*
 * Dagger factory for the search result mapper; the casts in get() tie each injected factory to one
 * index.
 */
package app.mapper;

import app.hosting.mapper.DestinationMapper;
import app.hosting.mapper.SearchResultMapper;
import dagger.internal.Factory;
import image.url.ImageUrlProvider;

/**
 * Builds a SearchResultMapper from three injected factories plus a fresh FilterMapper. Each call queries
 * all three factories again.
 */
public final class CompositeFactory implements Factory {
    /**
     * Cast to ImageUrlProvider, which IndexedServiceFactory returns only for an index other than 0
     * and 1.
     */
    public final IndexedServiceFactory provider;

    /**
     * Must be built with index 0, the only case in which IndexedDataFactory returns a RoomMapper.
     */
    public final IndexedDataFactory stateProvider;

    /**
     * StateFactory always returns a DestinationMapper, so this cast holds for any instance.
     */
    public final StateFactory calendarProvider;

    public CompositeFactory(IndexedServiceFactory serviceProvider, IndexedDataFactory dataProvider, StateFactory calendarProvider) {
        this.provider = serviceProvider;
        this.stateProvider = dataProvider;
        this.calendarProvider = calendarProvider;
    }

    @Override
    public final Object get() {
        ImageUrlProvider imageUrlProvider = (ImageUrlProvider) provider.get();
        RoomMapper roomMapper = (RoomMapper) stateProvider.get();
        DestinationMapper destinationMapper = (DestinationMapper) calendarProvider.get();
        return new SearchResultMapper(imageUrlProvider, roomMapper, destinationMapper, new FilterMapper());
    }
}
