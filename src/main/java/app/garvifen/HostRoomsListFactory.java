/*
 * Dagger factory that builds a new HostRoomsViewModel on each get() from the repository that
 * roomsProvider supplies.
 */
package app.garvifen;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.repository2.ListingRepository2;
import ir.cyvimex.host_rooms_list.HostRoomsViewModel;

public final class HostRoomsListFactory implements Factory {
    public final Provider longProvider;
    public final Provider roomsProvider;

    public HostRoomsListFactory(Provider longProvider, Provider roomsProvider) {
        this.longProvider = longProvider;
        this.roomsProvider = roomsProvider;
    }

    @Override
    public final Object get() {
        // The value is only checked for null, not used.
        ((Long) longProvider.get()).getClass();
        // roomsProvider must yield a ListingRepository2, or this cast throws ClassCastException.
        ListingRepository2 listingRepository2 = (ListingRepository2) roomsProvider.get();
        return new HostRoomsViewModel(listingRepository2);
    }
}
