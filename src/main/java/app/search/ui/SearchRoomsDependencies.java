/*
 * The fields are raw Provider types, so nothing here checks what each one yields. A provider of
 * the wrong type fails only at its cast in SearchRoomsFactoryProvider.create.
 */
package app.search.ui;

import dagger.internal.Provider;

/**
 * Holds the eight providers of what SearchRoomsViewModel takes besides the search request, in the
 * order of its constructor; SearchRoomsFactoryProvider reads them on each create call.
 */
public final class SearchRoomsDependencies {
    public final Provider getSearchFiltersUseCase;    // app.mapper.SwitchedServiceProvider (1)
    public final Provider getCalendarDataUseCase;     // app.mapper.IndexedRepositoryProvider (1)
    public final Provider searchRoomsUseCase;         // app.provider2.PresenterFactoryProvider (0)
    public final Provider getProvinceFiltersUseCase;  // app.mapper.SwitchedProvider (1)
    public final Provider getQuickFiltersUseCase;     // ui.epoxy.callbacks.ServiceProvider (2)
    public final Provider getSearchPageConfigUseCase; // app.provider2.PresenterProvider
    public final Provider roomRepository;             // SearchComponent.ConfigProvider
    public final Provider userInfoProvider;           // SearchComponent.SettingsProvider

    /**
     * The parameters come in the same order as the fields and the view model's constructor.
     * Because all eight share one type, two swapped arguments still compile and show up only as a
     * ClassCastException when a view model is created.
     */
    public SearchRoomsDependencies(Provider getSearchFiltersUseCase, Provider getCalendarDataUseCase,
            Provider searchRoomsUseCase, Provider getProvinceFiltersUseCase, Provider getQuickFiltersUseCase,
            Provider getSearchPageConfigUseCase, Provider roomRepository, Provider userInfoProvider) {
        this.getSearchFiltersUseCase = getSearchFiltersUseCase;
        this.getCalendarDataUseCase = getCalendarDataUseCase;
        this.searchRoomsUseCase = searchRoomsUseCase;
        this.getProvinceFiltersUseCase = getProvinceFiltersUseCase;
        this.getQuickFiltersUseCase = getQuickFiltersUseCase;
        this.getSearchPageConfigUseCase = getSearchPageConfigUseCase;
        this.roomRepository = roomRepository;
        this.userInfoProvider = userInfoProvider;
    }
}
