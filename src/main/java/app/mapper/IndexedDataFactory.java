package app.mapper;

import app.booking2.AutoCompleteViewModel;
import provider.SwitchingProvider;
import app.di.provider2.TaskProvider;
import app.holders2.UserHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.telbero.PassengerViewModel;
import app.telbero.di.PassengerPickerProvider;
import app.repository.AuthenticationRepositoryImpl;
import app.repository.BookingRepositoryAdapter;
import app.repository2.ListingRepository2;
import image.url.ImageUrlProvider;
import ir.cyvimex.notificationcenter.NotificationCenterViewModel;

/**
 * index selects the product and the provider type. 0 needs an IndexedServiceFactory, 1 a
 * provider of the ListingRepository2, 2 a TaskProvider, 3 a SwitchingProvider, and any other index a
 * PassengerPickerProvider.
 */
public final class IndexedDataFactory implements Factory {
    public final int index;

    public final Provider provider;

    public IndexedDataFactory(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                ImageUrlProvider imageUrlProvider = (ImageUrlProvider) ((IndexedServiceFactory) provider).get();
                // IndexedServiceFactory index 0, CompositeFactory, SwitchedProvider, NetworkProvider and
                // the conversation ProviderFactory cast this result to RoomMapper, so they need an
                // instance with index 0.
                return new RoomMapper(imageUrlProvider);
            case 1:
                return new UserHolder((ListingRepository2) provider.get());
            case 2:
                return new AutoCompleteViewModel((ListingRepository2) ((TaskProvider) provider).get());
            case 3:
                // This SwitchingProvider is the provider type (id 0), not the app.di.provider2 one
                // used by IndexedServiceFactory.
                AuthenticationRepositoryImpl authenticationRepositoryImpl = ((SwitchingProvider) provider).container.getPreferences();
                return new NotificationCenterViewModel(authenticationRepositoryImpl);
            default:
                BookingRepositoryAdapter bookingRepositoryAdapter = ((PassengerPickerProvider) provider).container.getAnalytics();
                return new PassengerViewModel(bookingRepositoryAdapter);
        }
    }
}
