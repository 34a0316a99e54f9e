package app.mapper;

import app.inject.Factory;
import image.url.ImageUrlProvider;

/**
 * Builds a CalendarStateMapper. optionsProvider must yield an ImageUrlHolder, which
 * IndexedPresenterFactory returns only at index 0.
 */
public final class StateFactory implements Factory {
    public final IndexedServiceFactory provider;
    public final IndexedPresenterFactory optionsProvider;

    public StateFactory(IndexedServiceFactory indexedServiceFactory, IndexedPresenterFactory indexedPresenterFactory) {
        this.provider = indexedServiceFactory;
        this.optionsProvider = indexedPresenterFactory;
    }

    @Override
    public final Object get() {
        ImageUrlProvider imageUrlProvider = (ImageUrlProvider) provider.get();
        CalendarDayMapper calendarDayMapper = new CalendarDayMapper();
        ImageUrlHolder imageUrlHolder = (ImageUrlHolder) optionsProvider.get();
        return new CalendarStateMapper(imageUrlProvider, calendarDayMapper, imageUrlHolder);
    }
}
