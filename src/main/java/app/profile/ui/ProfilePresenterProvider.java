package app.profile.ui;

import app.api.ApiComponent;

import app.resid.ProviderFactory;
import app.roommanagement.di.ModelSwitchingProvider;
import app.di.provider3.SingleInstanceProvider;
import app.provider.ValueProvider;
import app.repository.AuthenticationRepositoryImpl;
import app.repository.WalletRepositoryImpl;
import app.network.UserInfoProvider;
import app.common.result.ErrorDetails;
import app.common.result.AppOptions;

import ir.cyvimex.profile.ProfileViewModel;

import app.inject.Factory;

/**
 * Each get() builds a new ProfileViewModel; nothing is cached between calls.
 */
public final class ProfilePresenterProvider implements Factory {
    public final ApiComponent apiService;
    public final ProviderFactory dataSource;
    public final SingleInstanceProvider priceProvider;
    public final ModelSwitchingProvider ratingProvider;
    public final ValueProvider reviewProvider;

    public ProfilePresenterProvider(ProviderFactory providerFactory, ApiComponent apiComponent, ModelSwitchingProvider modelSwitchingProvider, SingleInstanceProvider singleInstanceProvider, ValueProvider valueProvider) {
        this.dataSource = providerFactory;
        this.apiService = apiComponent;
        this.ratingProvider = modelSwitchingProvider;
        this.priceProvider = singleInstanceProvider;
        this.reviewProvider = valueProvider;
    }

    @Override
    public final Object get() {
        // The repositories are taken from their components on every call, in argument order.
        AuthenticationRepositoryImpl h = this.dataSource.source.authenticationRepository();
        WalletRepositoryImpl q = this.apiService.dependencies.walletRepository();
        Object obj = this.ratingProvider.get();
        Object obj2 = this.priceProvider.get();
        Object obj3 = this.reviewProvider.get();
        // ratingProvider supplies the UserInfoProvider argument, priceProvider the ErrorDetails
        // and reviewProvider the AppOptions. A provider of another type fails here with
        // ClassCastException.
        return new ProfileViewModel(h, q, (UserInfoProvider) obj, (ErrorDetails) obj2, (AppOptions) obj3);
    }
}
