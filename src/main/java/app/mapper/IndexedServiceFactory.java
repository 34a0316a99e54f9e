/*
 * One Dagger factory class with three products chosen by index: 0 a FavoriteMapper over a
 * RoomMapper, 1 a DatePickerViewModel over a switching provider container's session store, and any
 * other index an ImageUrlProvider built from app options. Many factories here cast its result to
 * ImageUrlProvider, so they need an instance built with an index other than 0 and 1.
 */
package app.mapper;

import app.common.result.AppOptions;
import app.di.provider2.SwitchingProvider;
import app.hosting.mapper.FavoriteMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.repository.RoomManagementRepositoryAdapter;
import app.searchflow.ui.DatePickerViewModel;
import image.url.ImageUrlProvider;

public final class IndexedServiceFactory implements Factory {
    public final int index;

    public final Provider provider;

    public IndexedServiceFactory(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                // provider must be an IndexedDataFactory with index 0, its only RoomMapper case.
                return new FavoriteMapper((RoomMapper) ((IndexedDataFactory) provider).get());
            case 1:
                RoomManagementRepositoryAdapter roomManagementRepositoryAdapter = ((SwitchingProvider) provider).container.getSessionStore();
                return new DatePickerViewModel(roomManagementRepositoryAdapter);
            default:
                return new ImageUrlProvider((AppOptions) provider.get());
        }
    }
}
