/*
 * Turns booking navigation data into a BookingViewModel by pairing it with six repositories and
 * providers taken from the app component. The component is the factory's only state and is never
 * replaced after construction.
 */
package ir.cyvimex.booking;

import app.deeplink.BookingDirection;
import app.di3.AppComponent;
import app.network.UserInfoProvider;
import app.repository.AppPreferencesStore;
import app.repository.AuthenticationRepositoryImpl;
import app.repository.BookingRepositoryAdapter;
import app.repository.WalletRepositoryImpl;
import app.repository2.ListingRepository2;

/**
 * Builds one BookingViewModel per booking and fetches every dependency from the app component at
 * creation time.
 */
public final class BookingFactory implements BookingViewModel.Factory {
    public final AppComponent component;

    public BookingFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final BookingViewModel create(BookingDirection.BookingData bookingData) {
        // Each getter's return type, not its name, decides which constructor slot it fills: for
        // example getAnalytics feeds the booking repository and getLogger the preferences store.
        ListingRepository2 listingRepository2 = this.component.getRepository();
        BookingRepositoryAdapter bookingRepository = this.component.getAnalytics();
        WalletRepositoryImpl walletRepository = this.component.getDispatcherProvider();
        AuthenticationRepositoryImpl authenticationRepository = this.component.getPreferences();
        UserInfoProvider userInfoProvider = this.component.getNavigator();
        AppPreferencesStore appPreferencesStore = this.component.getLogger();
        // Argument order must follow the BookingViewModel constructor; bookingData goes last and
        // is passed through unchanged.
        return new BookingViewModel(listingRepository2, bookingRepository, walletRepository, authenticationRepository, userInfoProvider, appPreferencesStore, bookingData);
    }
}
