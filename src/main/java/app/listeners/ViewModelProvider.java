/*
 * Builds a new FavoriteListViewModel on every get from a ListingRepository2 and a UserInfoProvider
 * taken from the two providers, plus a freshly made ListingMapper.
 */
package app.listeners;

import app.listingmapper.ListingMapper;
import app.network.UserInfoProvider;
import app.providers.ListingRepositoryProvider;
import app.providers.UserInfoSource;
import app.repository2.ListingRepository2;

import inject.Factory;

import ir.cyvimex.favorite.FavoriteListViewModel;

public final class ViewModelProvider implements Factory {
    public final ListingRepositoryProvider dataProvider;
    public final UserInfoSource storeProvider;

    public ViewModelProvider(ListingRepositoryProvider dataProvider, UserInfoSource storeProvider) {
        this.dataProvider = dataProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, and the casts assume they yield exactly these
        // types.
        ListingRepository2 listingRepository2 = (ListingRepository2) dataProvider.get();
        return new FavoriteListViewModel(listingRepository2, new ListingMapper(), (UserInfoProvider) storeProvider.get());
    }
}
