package app.mapper;

import app.binding4.DelegatingProvider;
import app.check.NullChecks;
import app.citypicker.di2.BradaDorModule;
import app.inject.Factory;
import app.inject.Provider;
import app.provider.ValueProvider;
import app.repository.AppPreferencesStore;
import app.repository2.ReviewRepository;
import app.bradador.api.BradaDorApi;
import search.network.SearchService;
import app.search2.SearchComponent;
import image.url.ImageUrlProvider;
import ir.cyvimex.apprate.AppRateViewModel;
import ir.cyvimex.bankaccount.newaccount.NewAccountViewModel;
import retrofit2.Retrofit;

/**
 * index and the provider's real type must match. 0 needs an IndexedServiceFactory, 1 a
 * ValueProvider, 2 a search ServiceProvider, 3 a RetrofitProvider, and any other index a
 * DelegatingProvider.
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
                ImageUrlProvider imageUrlProvider = (ImageUrlProvider) ((IndexedServiceFactory) provider).get();
                return new BankAccountMapper(imageUrlProvider);
            case 1:
                ReviewRepository reviewRepository = (ReviewRepository) ((ValueProvider) provider).get();
                return new NewAccountViewModel(reviewRepository);
            case 2:
                // Retrofit.create builds an implementation of the service interface. The result is
                // null-checked before the cast.
                Object searchService = ((Retrofit) ((SearchComponent.ServiceProvider) provider).get()).create(SearchService.class);
                NullChecks.checkExpression(searchService, "create(...)");
                return (SearchService) searchService;
            case 3:
                Object registrationApi = ((Retrofit) ((BradaDorModule.RetrofitProvider) provider).get()).create(BradaDorApi.class);
                NullChecks.checkExpression(registrationApi, "create(...)");
                return (BradaDorApi) registrationApi;
            default:
                // Uses the delegate's component directly; the provider's own get() is not called.
                AppPreferencesStore appPreferencesStore = ((DelegatingProvider) provider).component.getAppPreferencesStore();
                return new AppRateViewModel(appPreferencesStore);
        }
    }
}
