package ir.cyvimex.host_rooms_list;

/** Gives the host room list's view model factory (the public profile's component builds it beside its own). */
public final class RoomListProvider implements javax.inject.Provider<HostRoomsViewModel.ViewModelProviderFactory> {
    public final app.garvifen.HostRoomsListFactory provider;

    public RoomListProvider(app.garvifen.HostRoomsListFactory hostRoomsListFactory) {
        this.provider = hostRoomsListFactory;
    }

    @Override
    public final HostRoomsViewModel.ViewModelProviderFactory get() {
        return new HostRoomsViewModel.ViewModelProviderFactory(this.provider);
    }
}
