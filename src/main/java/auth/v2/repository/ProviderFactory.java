/*
 * Dagger-style factory that resolves three providers and passes their values to the
 * AuthV2RepositoryImpl constructor. The providers sit in final fields set once by the constructor
 * and are read again on each get call, so the new repository receives whatever they return at that
 * moment.
 */
package auth.v2.repository;

import auth.api.AuthApi;
import app.roommanagement.di.RepositorySwitchingProvider;
import dagger.internal.Factory;
import image.url.ImageUrlProvider;
import app.mapper.IndexedServiceFactory;
import app.mapper.SwitchedApiProvider;
import app.network.UserManager;

/**
 * Factory that builds a new AuthV2RepositoryImpl on every get call. Nothing is cached.
 */
public final class ProviderFactory implements Factory {
    public final IndexedServiceFactory firstProvider;
    public final RepositorySwitchingProvider secondProvider;
    public final SwitchedApiProvider thirdProvider;

    public ProviderFactory(IndexedServiceFactory firstProvider, RepositorySwitchingProvider secondProvider,
            SwitchedApiProvider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // Each provider result is cast to the type the repository constructor needs, so a provider
        // yielding another type fails here with ClassCastException.
        AuthApi authApi = (AuthApi) this.thirdProvider.get();
        UserManager userManager = (UserManager) this.secondProvider.get();
        return new AuthV2RepositoryImpl(authApi, userManager, (ImageUrlProvider) this.firstProvider.get());
    }
}
