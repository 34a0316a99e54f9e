package auth.v2.repository;

import auth.api.AuthApi;
import component.AppComponent;
import di.Factory;
import image.url.ImageUrlProvider;
import app.mapper.IndexedServiceFactory;
import app.mapper.SwitchedApiProvider;
import app.network.UserManager;

/**
 * Factory that builds a new AuthV2RepositoryImpl on every get call. Nothing is cached.
 */
public final class ProviderFactory implements Factory {
    public final IndexedServiceFactory firstProvider;
    public final AppComponent.SwitchingProvider secondProvider;
    public final SwitchedApiProvider thirdProvider;

    public ProviderFactory(IndexedServiceFactory firstProvider, AppComponent.SwitchingProvider secondProvider,
            SwitchedApiProvider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        AuthApi authApi = (AuthApi) this.firstProvider.get();
        UserManager userManager = (UserManager) this.secondProvider.get();
        ImageUrlProvider imageUrlProvider = (ImageUrlProvider) this.thirdProvider.get();
        return new AuthV2RepositoryImpl(authApi, userManager, imageUrlProvider);
    }
}
