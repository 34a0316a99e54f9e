package app.hosting.remote;

import app.holders2.RoomHolder;
import app.network.UserManager;
import app.roomdetail.RoomDetailSource;
import app.roomdetail.repository.RoomDetailRepository;

public final class ServiceProviderFactory implements L6.c_2 {

    public final L6.f_2 provider;
    public final int type;

    public ServiceProviderFactory(L6.f_2 provider, int type) {
        this.type = type;
        this.provider = provider;
    }

    @Override // L6.c_2
    public final Object get() {
        // Type 0 calls provider.get() and expects a UserManager. Any other type casts the provider
        // itself to RoomDetailRepository, so the provider's class must match the type.
        switch (this.type) {
            case 0:
                return new AuthInterceptor((UserManager) this.provider.get());
            default:
                return new RoomHolder((RoomDetailSource) ((RoomDetailRepository) this.provider).get());
        }
    }
}
