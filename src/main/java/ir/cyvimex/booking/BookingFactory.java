package ir.cyvimex.booking;

import app.deeplink.BookingDirection;
import app.network.UserInfoProvider;
import app.repository.AppPreferencesStore;
import app.repository.AuthenticationRepositoryImpl;
import app.repository.BookingRepositoryAdapter;
import app.repository.WalletRepositoryImpl;
import app.repository2.ListingRepository2;
import app.ui.components2.ServiceHolder;

/**
 * Builds one BookingViewModel per booking and fetches every dependency at creation time.
 */
public final class BookingFactory implements BookingViewModel.Factory {
    public final ServiceHolder component;

    public BookingFactory(ServiceHolder serviceHolder) {
        this.component = serviceHolder;
    }

    @Override
    public final BookingViewModel create(BookingDirection.BookingData bookingData) {
        // apiClient and remoteConfig are untyped. These casts throw ClassCastException if they
        // yield other types.
        ListingRepository2 listingRepository2 = (ListingRepository2) this.component.apiClient.get();
        BookingRepositoryAdapter bookingRepository = this.component.cacheStore.module.bookingRepository();
        WalletRepositoryImpl walletRepository = this.component.tokenStore.module.walletRepository();
        AuthenticationRepositoryImpl authenticationRepository = this.component.analytics.module.authenticationRepository();
        UserInfoProvider userInfoProvider = (UserInfoProvider) this.component.remoteConfig.get();
        AppPreferencesStore appPreferencesStore = this.component.settings.module.appPreferencesStore();
        // Argument order must match the BookingViewModel constructor. bookingData is the only
        // per-call value.
        return new BookingViewModel(listingRepository2, bookingRepository, walletRepository, authenticationRepository, userInfoProvider, appPreferencesStore, bookingData);
    }
}
