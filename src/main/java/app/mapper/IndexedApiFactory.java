/*
 * One Dagger factory class whose index picks among five products: a bank account mapper, a new
 * bank account view model, two Retrofit service interfaces and an app rate view model. Each get()
 * builds a new object.
 */
package app.mapper;

import app.binding4.DelegatingProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.provider.ValueProvider;
import app.repository.AppPreferencesStore;
import app.repository2.ReviewRepository;
import app.bradador.api.RoomRegistrationApi;
import search.network.SearchService;
import image.url.ImageUrlProvider;
import ir.cyvimex.apprate.AppRateViewModel;
import ir.cyvimex.bankaccount.newaccount.NewAccountViewModel;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

/**
 * index and the provider's real type must match. 0 needs an IndexedServiceFactory, 1 a
 * ValueProvider, 2 and 3 a provider of the Retrofit (the search ServiceProvider, the registration
 * RetrofitProvider), and any other index a DelegatingProvider.
 */
public final class IndexedApiFactory implements Factory {
    public final int index;

    public final Provider provider;

    public IndexedApiFactory(Provider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                // Needs an IndexedServiceFactory built with an index other than 0 and 1, its only
                // ImageUrlProvider case.
                return new BankAccountMapper((ImageUrlProvider) ((IndexedServiceFactory) provider).get());
            case 1:
                return new NewAccountViewModel((ReviewRepository) ((ValueProvider) provider).get());
            case 2:
                // Retrofit.create builds an implementation from the interface's annotated methods;
                // calling it here gives a new service object on every get().
                Object searchService = ((Retrofit) provider.get()).create(SearchService.class);
                // Throws NullPointerException with the label create(...) if the result is null;
                // index 3 does the same.
                Intrinsics.checkNotNullExpressionValue(searchService, "create(...)");
                return (SearchService) searchService;
            case 3:
                Object registrationApi = ((Retrofit) provider.get()).create(RoomRegistrationApi.class);
                Intrinsics.checkNotNullExpressionValue(registrationApi, "create(...)");
                return (RoomRegistrationApi) registrationApi;
            default:
                // The component's getLogger() result is the AppPreferencesStore the view model
                // receives.
                AppPreferencesStore appPreferencesStore = ((DelegatingProvider) provider).component.getLogger();
                return new AppRateViewModel(appPreferencesStore);
        }
    }
}
