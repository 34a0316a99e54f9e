/*
 * Creates the search screen's view model for a given request. It takes one value from each stored
 * provider and casts it to the type that the constructor expects at that position.
 */
package app.search.ui;

import app.deeplink.PlpScreen;
import app.network.UserInfoProvider;
import app.repository2.ListingRepository2;
import app.usecase.GetCalendarDataUseCase;
import app.usecase.GetProvinceFiltersUseCase;
import app.usecase.GetQuickFiltersUseCase;
import app.usecase.GetSearchFiltersUseCase;
import app.usecase.GetSearchPageConfigUseCase;
import app.usecase.SearchRoomsUseCase;

/**
 * Builds a SearchRoomsViewModel for one search request, with new use cases from the dependencies
 * on each call.
 */
public final class SearchRoomsFactoryProvider implements SearchRoomsViewModel.Factory {
    public final SearchRoomsDependencies deps;

    public SearchRoomsFactoryProvider(SearchRoomsDependencies deps) {
        this.deps = deps;
    }

    @Override
    public SearchRoomsViewModel create(PlpScreen.SearchRequest args) {
        // Each get() runs at create time, so the view model keeps whatever each provider returns
        // at that moment. The casts follow the constructor's parameter order, and a provider that
        // yields the wrong type throws ClassCastException here.
        return new SearchRoomsViewModel(
                args,
                (GetSearchFiltersUseCase) deps.getSearchFiltersUseCase.get(),
                (GetCalendarDataUseCase) deps.getCalendarDataUseCase.get(),
                (SearchRoomsUseCase) deps.searchRoomsUseCase.get(),
                (GetProvinceFiltersUseCase) deps.getProvinceFiltersUseCase.get(),
                (GetQuickFiltersUseCase) deps.getQuickFiltersUseCase.get(),
                (GetSearchPageConfigUseCase) deps.getSearchPageConfigUseCase.get(),
                (ListingRepository2) deps.roomRepository.get(),
                (UserInfoProvider) deps.userInfoProvider.get());
    }
}
