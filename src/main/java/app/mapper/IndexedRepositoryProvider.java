package app.mapper;

import app.booking.check.CalendarViewModel;
import app.usecase.GetCalendarDataUseCase;
import dagger.internal.Factory;
import app.remote.RemoteService;
import app.roommanagement.di.InstantBookingViewModelProvider;
import app.session.di.SessionManagerProvider;
import image.url.ImageUrlProvider;

/**
 * provider is declared as Factory, but its real type must match index. 0 needs an
 * IndexedServiceFactory, 1 an InstantBookingViewModelProvider yielding a RemoteService, and any other
 * index a SessionManagerProvider.
 */
public final class IndexedRepositoryProvider implements Factory {
    public final int index;

    public final Factory provider;

    public IndexedRepositoryProvider(Factory provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return new ImageAddressHolder((ImageUrlProvider) ((IndexedServiceFactory) provider).get());
            case 1:
                RemoteService remoteService = (RemoteService) ((InstantBookingViewModelProvider) provider).get();
                return new GetCalendarDataUseCase(remoteService);
            default:
                return new CalendarViewModel(((SessionManagerProvider) provider).get());
        }
    }
}
