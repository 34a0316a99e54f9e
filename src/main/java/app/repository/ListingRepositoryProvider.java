package app.repository;

import app.data.source.PageLocalSource;
import app.data.source.PageRemoteSource;
import app.network.UserInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new RoomRepositoryImpl on every call: the remote source from the first provider, the
 * local store from the second and the user info from the third.
 */
public final class ListingRepositoryProvider implements Factory {
    public final Provider remoteSource;
    public final Provider localSource;
    public final Provider userInfoProvider;

    public ListingRepositoryProvider(Provider remoteSource, Provider localSource, Provider userInfoProvider) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.userInfoProvider = userInfoProvider;
    }

    @Override
    public Object get() {
        return new RoomRepositoryImpl((PageLocalSource) this.remoteSource.get(),
                (PageRemoteSource) this.localSource.get(), (UserInfoProvider) this.userInfoProvider.get());
    }
}
