package app.hosting.remote;

import app.holders2.RoomHolder;
import app.network.UserManager;
import dagger.internal.Factory;
import dagger.internal.Provider;
import search.api.SearchApi;

public final class ServiceProviderFactory implements Factory {

    public final Provider provider;
    public final int type;

    public ServiceProviderFactory(Provider provider, int type) {
        this.type = type;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Type 0 expects a UserManager from the provider and any other type a SearchApi, so the
        // provider's type must match the type.
        switch (this.type) {
            case 0:
                return new AuthInterceptor((UserManager) this.provider.get());
            default:
                return new RoomHolder((SearchApi) this.provider.get());
        }
    }
}
