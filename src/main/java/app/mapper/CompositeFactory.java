package app.mapper;

import app.inject.Factory;
import image.url.ImageUrlProvider;

/**
 * Builds a GuideStateMapper from three injected factories plus fresh defaults. Each call queries
 * all three factories again.
 */
public final class CompositeFactory implements Factory {
    public final IndexedServiceFactory provider;

    public final IndexedDataFactory stateProvider;

    public final StateFactory calendarProvider;

    public CompositeFactory(IndexedServiceFactory serviceProvider, IndexedDataFactory dataProvider, StateFactory calendarProvider) {
        this.provider = serviceProvider;
        this.stateProvider = dataProvider;
        this.calendarProvider = calendarProvider;
    }

    @Override
    public final Object get() {
        ImageUrlProvider imageUrlProvider = (ImageUrlProvider) provider.get();
        // The data factory must have been built with index 0, the only branch that returns a
        // GuideSelectorState.
        GuideSelectorState guideSelectorState = (GuideSelectorState) stateProvider.get();
        CalendarStateMapper calendarStateMapper = (CalendarStateMapper) calendarProvider.get();
        GuideStateDefaults guideStateDefaults = new GuideStateDefaults();
        return new GuideStateMapper(imageUrlProvider, guideSelectorState, calendarStateMapper, guideStateDefaults);
    }
}
